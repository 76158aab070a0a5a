/*
 * Exposes accessibilityPaneTitleId, fixed at 0 when the class initializes.
 */
package unnamed;

import java.util.WeakHashMap;

public abstract class ViewCompatTags {
    public static final int accessibilityPaneTitleId;

    static {
        accessibilityPaneTitleId = 0;
        new WeakHashMap<>(0);
    }
}
