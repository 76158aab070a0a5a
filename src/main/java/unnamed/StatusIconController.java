/*
 * Holds status icons hidden for a short window and pushes that state into the module's views.
 * holdStatusIcon extends the window and arranges for updateVisibility to run on the main thread.
 * updateVisibility applies the hidden state to each view whose battery passes needsHold, and
 * refreshBatteries re-lays out batteries of selected host types. holdUntil is the deadline that
 * these methods share.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.elvetor.circular.hook.runtime.ModuleMain;

import java.lang.reflect.Method;

public final class StatusIconController {
    public Handler handler;
    public StatusIconTask updateTask = new StatusIconTask(this, (byte) 0);
    public StatusIconTask hideTask = new StatusIconTask(this, (byte) 1);
    public ModuleMain module;
    public volatile long holdUntil;
    public boolean scheduled;

    // Keeps the native status icon hidden for 800 ms from the latest call.
    public final void holdStatusIcon() {
        long now = SystemClock.uptimeMillis();
        // Only a call that starts a new window logs and triggers an update; a call inside an
        // active window just pushes the deadline out.
        boolean active = this.holdUntil > now;
        if (!active) this.module.log(4, "Circular", "nativeStatusIconHold=active");
        this.holdUntil = now + 800L;
        // Removing the task before posting it leaves one pending hideTask, timed from the latest
        // call.
        this.handler.removeCallbacks(this.hideTask);
        this.handler.postDelayed(this.hideTask, 800L);
        if (!active) {
            if (Comparisons.equal(Looper.myLooper(), Looper.getMainLooper())) updateVisibility();
            else if (!this.scheduled) {
                this.scheduled = true;
                this.handler.post(this.updateTask);
            }
        }
    }

    public final void updateVisibility() {
        ModuleMain module = this.module;
        if (this.holdUntil > SystemClock.uptimeMillis() && module.visibleState != null) {
            for (View view : module.signals.keySet()) {
                if (needsHold(module.signals.get(view))) {
                    try {
                        Method method = module.visibleState;
                        // A failure on one view is ignored so the remaining views are still
                        // updated.
                        method.invoke(view, 0, false);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    public final boolean needsHold(BatteryIslandHost battery) {
        ModuleMain module = this.module;
        if (battery == null) return false;
        int state = battery.hostType;
        boolean merged = battery.merged;
        boolean mergedHold = battery.mergedHold;
        boolean charging = module.stackedOn() && module.mode == 2;
        boolean ambient = battery.ambient;
        boolean holding = this.holdUntil > SystemClock.uptimeMillis();
        // For example, a drawing, attached, non-ambient battery with no hold and neither merge
        // flag still needs a hold when stackedOn is true, mode is 2 and hostType is 5 or 6.
        return battery.drawing && !battery.detached && !ambient && (holding || merged || mergedHold || charging && (state == 5 || state == 6));
    }

    public final void refreshBatteries(boolean resetMerge) {
        ModuleMain module = this.module;
        for (BatteryIslandHost battery : module.batteries.values()) {
            int state = battery.hostType;
            if (state == 0 || state == 1 || state == 5 || state == 6) {
                // Merge state is cleared before refresh so that the refresh sees it reset.
                if (resetMerge) {
                    battery.mergedHold = false;
                    battery.motion.reset();
                }
                battery.refresh();
                battery.requestLayouts();
                battery.invalidateChildren();
            }
        }
    }
}
