package unnamed;

import android.view.View;
import android.view.ViewParent;

/** Finds the saved-state registry owner set on a view or the nearest ancestor under tag 2131099756. */
public final class SavedStateRegistryTag {
    public static Object get(View view) {
        Object current = view;
        while (current instanceof View) {
            Object owner = ((View) current).getTag(2131099756);
            if (owner != null) {
                return owner;
            }
            ViewParent parent = ((View) current).getParent();
            current = parent;
        }
        return null;
    }
}
