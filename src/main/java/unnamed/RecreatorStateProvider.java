package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Saves the names of the classes to recreate after the owner is recreated.
 */
public final class RecreatorStateProvider implements SavedStateProvider {
    public LinkedHashSet classNames;

    @Override
    public final Bundle a() {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("classes_to_restore", new ArrayList(this.classNames));
        return bundle;
    }
}
