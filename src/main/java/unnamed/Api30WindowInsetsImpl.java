/*
 * Answers inset queries by converting a compat type mask with InsetTypes.toPlatform, calling the
 * matching platform WindowInsets method, and wrapping any Insets result with InsetsValue.of. The
 * two constructors either wrap platform insets or copy from another instance.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class Api30WindowInsetsImpl extends InsetsImplBase {
    static {
        InsetsCompat.wrap(null, WindowInsets.CONSUMED);
    }

    public Api30WindowInsetsImpl(InsetsCompat insetsCompat, WindowInsets windowInsets) {
        super(insetsCompat, windowInsets);
    }

    /**
     * Builds from another instance through the base class, so both share the same construction
     * path.
     */
    public Api30WindowInsetsImpl(InsetsCompat insetsCompat, Api30WindowInsetsImpl other) {
        super(insetsCompat, other);
    }

    @Override
    public InsetsValue getInsetsOfType(int i) {
        return InsetsValue.of(this.platformInsets.getInsets(InsetTypes.toPlatform(i)));
    }

    @Override
    public InsetsValue getInsetsIgnoringVisibilityOfType(int i) {
        return InsetsValue.of(this.platformInsets.getInsetsIgnoringVisibility(InsetTypes.toPlatform(i)));
    }

    @Override
    public boolean isTypeVisible(int i) {
        // Returns the platform's answer directly, with no conversion beyond the type mapping.
        return this.platformInsets.isVisible(InsetTypes.toPlatform(i));
    }

    @Override
    public final void copyRootViewBounds(View view) {
    }
}
