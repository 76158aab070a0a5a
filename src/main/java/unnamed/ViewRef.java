package unnamed;

import android.view.View;

/**
 * The Android view that hosts a composition, as its composition local holds it.
 */
public final class ViewRef {
    public View view;
}
