package unnamed;

import android.view.View;

/** Performs haptic feedback constants on a view. */
public final class HapticsPerformer implements HapticsBase, Feedback {
    public final View view;

    public HapticsPerformer(View view) {
        this.view = view;
    }

    public final void performHaptic(int feedbackConstant) {
        view.performHapticFeedback(feedbackConstant);
    }
}
