package unnamed;

import android.os.Bundle;

/**
 * A component that contributes its state to the saved-state bundle: a() returns that state.
 */
public interface SavedStateProvider {
    Bundle a();
}
