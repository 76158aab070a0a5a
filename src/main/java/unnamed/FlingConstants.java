/*
 * Shared fling constants: the platform scroll friction, read once when the class loads, plus a
 * deceleration rate and that rate minus one.
 */
package unnamed;

import android.view.ViewConfiguration;

public abstract class FlingConstants {
    public static final float SCROLL_FRICTION = ViewConfiguration.getScrollFriction();
    public static final double DECELERATION_RATE = 2.3582018154259448;
    public static final double DECELERATION_RATE_MINUS_ONE = DECELERATION_RATE - 1.0;
}
