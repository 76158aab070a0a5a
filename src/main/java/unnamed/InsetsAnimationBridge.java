package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Platform insets animation callback that forwards to an AnimationCallback. Each platform
 * animation keeps one InsetsAnimation wrapper from prepare to end.
 */
public final class InsetsAnimationBridge extends WindowInsetsAnimation.Callback {
    public HashMap<WindowInsetsAnimation, InsetsAnimation> animations;
    public AnimationCallback listener;

    public InsetsAnimationBridge(int dispatchMode) {
        super(dispatchMode);
    }

    private InsetsAnimation wrap(WindowInsetsAnimation animation) {
        InsetsAnimation wrapped = (InsetsAnimation) this.animations.get(animation);
        if (wrapped == null) {
            wrapped = new InsetsAnimation(animation);
            this.animations.put(animation, wrapped);
        }
        return wrapped;
    }

    @Override
    public final void onPrepare(WindowInsetsAnimation animation) {
        this.listener.onPrepare(wrap(animation));
    }

    @Override
    public final WindowInsetsAnimation.Bounds onStart(WindowInsetsAnimation animation, WindowInsetsAnimation.Bounds bounds) {
        Bounds result = this.listener.onStart(wrap(animation), new Bounds(InsetValues.of(bounds.getLowerBound()), InsetValues.of(bounds.getUpperBound()), (byte) 2));
        InsetValues lower = (InsetValues) result.lower;
        InsetValues upper = (InsetValues) result.upper;
        return new WindowInsetsAnimation.Bounds(android.graphics.Insets.of(lower.left, lower.top, lower.right, lower.bottom), android.graphics.Insets.of(upper.left, upper.top, upper.right, upper.bottom));
    }

    @Override
    public final WindowInsets onProgress(WindowInsets insets, List runningAnimations) {
        ArrayList running = new ArrayList(runningAnimations.size());
        for (int index = runningAnimations.size() - 1; index >= 0; index--) {
            running.add(0, wrap((WindowInsetsAnimation) runningAnimations.get(index)));
        }
        return this.listener.onProgress(new InsetsSnapshot(insets), running).insets;
    }

    @Override
    public final void onEnd(WindowInsetsAnimation animation) {
        this.listener.onFinish();
        this.animations.remove(animation);
    }
}
