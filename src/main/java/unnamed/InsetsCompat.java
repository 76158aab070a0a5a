package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Window insets answered by compat type masks. */
public final class InsetsCompat {
    public InsetsImplBase impl;

    /** Wraps platform insets; with a view attached to a window, its root bounds are kept too. */
    public static InsetsCompat wrap(View view, WindowInsets insets) {
        InsetsCompat compat = new InsetsCompat();
        compat.impl = new Api30WindowInsetsImpl(compat, insets);
        if (view != null && view.isAttachedToWindow()) {
            compat.impl.copyRootViewBounds(view.getRootView());
        }
        return compat;
    }

    public final WindowInsets toWindowInsets() {
        return impl.platformInsets;
    }
}
