package unnamed;

import android.view.View;

import java.util.Map;

/**
 * Syncs the control center's visual copies after a native location update and before each
 * control center frame: the copy that holds the header's battery moves its end edge from the real
 * battery container's end edge to its own, untranslated one as the control center opens. Without
 * such a battery every copy goes back to its native translation.
 */
public final class SyncCallback implements Runnable {
    public MotionAlignmentHook owner;

    @Override
    public final void run() {
        MotionAlignmentHook owner = this.owner;
        try {
            BatteryIslandHost copy = owner.findBatteryCopy();
            if (copy == null) {
                owner.syncVisualCopies();
                return;
            }
            BatteryIslandHost real = owner.module.containers.get(owner.keyField.get(owner.target));
            boolean rtl = copy.hostView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            for (Map.Entry<View, BatteryIslandHost> visualCopy : owner.module.visualCopies.entrySet()) {
                if (visualCopy.getValue() == copy) {
                    View view = visualCopy.getKey();
                    owner.alignCopy(copy, view, real, owner.getEdgeX(real, rtl), owner.computeCorrection(copy, view, rtl), rtl);
                }
            }
        } catch (IllegalAccessException e) {
            owner.reportNativeFailure(e);
        }
    }
}
