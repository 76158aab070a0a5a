/*
 * Forwards each window insets animation frame to an InsetsWatcher, starting the watcher first if
 * it has not started, and returns what apply yields.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsAnimation;

import java.util.List;

public final class InsetsAnimationCallback extends WindowInsetsAnimation.Callback {
   public final InsetsWatcher controller;

   public InsetsAnimationCallback(InsetsWatcher controller) {
      // 1 is DISPATCH_MODE_CONTINUE_ON_SUBTREE, so child views still receive these callbacks.
      super(1);
      this.controller = controller;
   }

   @Override
   public final WindowInsets onProgress(WindowInsets insets, List runningAnimations) {
      insets.getClass();
      runningAnimations.getClass();
      InsetsWatcher watcher = this.controller;
      if (!watcher.started) {
         watcher.start();
      }

      return watcher.apply(insets);
   }
}
