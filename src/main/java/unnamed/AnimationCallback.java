/*
 * Abstract callback for inset animations. Subclasses must supply the start bounds and the insets
 * for each frame of progress, while the prepare and finish hooks do nothing unless overridden.
 */
package unnamed;

import java.util.List;

public abstract class AnimationCallback {
    public final int dispatchMode;

    public AnimationCallback(int dispatchMode) {
        this.dispatchMode = dispatchMode;
    }

    public void onPrepare(InsetsAnimation animation) {
    }

    public abstract Bounds onStart(InsetsAnimation animation, Bounds bounds);

    public abstract InsetsSnapshot onProgress(InsetsSnapshot insets, List runningAnimations);

    public void onFinish() {
    }
}
