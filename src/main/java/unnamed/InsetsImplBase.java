package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Window insets of a compat wrapper, answered from the platform insets. */
public abstract class InsetsImplBase {
    public final InsetsCompat compat;
    public final WindowInsets platformInsets;

    public InsetsImplBase(InsetsCompat compat, WindowInsets platformInsets) {
        this.compat = compat;
        this.platformInsets = platformInsets;
    }

    public InsetsImplBase(InsetsCompat compat, InsetsImplBase other) {
        this(compat, new WindowInsets(other.platformInsets));
    }

    public abstract InsetsValue getInsetsOfType(int typeMask);

    public abstract InsetsValue getInsetsIgnoringVisibilityOfType(int typeMask);

    public abstract boolean isTypeVisible(int typeMask);

    /** Keeps the root view's bounds for later inset queries. */
    public abstract void copyRootViewBounds(View view);
}
