package unnamed;

import android.view.WindowInsetsAnimation;

/**
 * One running insets animation: which inset types move, how far along it is, and its duration.
 */
public final class InsetsAnimation {
    public final WindowInsetsAnimation animation;

    public InsetsAnimation(WindowInsetsAnimation animation) {
        this.animation = animation;
    }

    public final int getTypeMask() {
        return this.animation.getTypeMask();
    }

    public final float getInterpolatedFraction() {
        return this.animation.getInterpolatedFraction();
    }

    public final long getDurationMillis() {
        return this.animation.getDurationMillis();
    }
}
