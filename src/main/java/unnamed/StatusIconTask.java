package unnamed;

import android.os.SystemClock;

/**
 * The native status icon hold's posted work, by kind: 0 runs the visibility pass that was queued
 * off the main looper; 1 ends the hold once its deadline has passed and lets the batteries show
 * their icons again.
 */
public final class StatusIconTask implements Runnable {
    public final byte kind;
    public final StatusIconController controller;

    public StatusIconTask(StatusIconController controller, byte kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void run() {
        StatusIconController controller = this.controller;
        if (kind == 0) {
            controller.scheduled = false;
            controller.updateVisibility();
            return;
        }
        // A later holdStatusIcon pushed the deadline out and posted another task.
        if (controller.holdUntil <= SystemClock.uptimeMillis()) {
            controller.module.log(4, "Circular", "nativeStatusIconHold=inactive");
            controller.refreshBatteries(false);
        }
    }
}
