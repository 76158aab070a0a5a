/*
 * Runs one of three lifecycle reactions chosen by the kind byte fixed at construction, on a target
 * that must be assigned before any event arrives. Kind 0 treats the target as a MainActivity and,
 * on ON_STOP, cancels pending input events on its decor view. Kind 1, on ON_DESTROY, clears the
 * activity's context holder and disposes and empties its cache unless the activity is changing
 * configuration. It then removes the fully-drawn reporter from the decor view's callbacks and draw
 * listeners. Other kinds set a VisibilityTracker's visible flag true on ON_START and false on
 * ON_STOP.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import com.elvetor.circular.ui.activity.MainActivity;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class ActivityLifecycleObserver implements StateObserver {

    public Object target;
    public final byte kind;

    public ActivityLifecycleObserver(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Event event) {
        switch (this.kind) {
            case 0: {
                MainActivity activity = (MainActivity) this.target;
                if (event != Event.ON_STOP) {
                    return;
                }
                Window window = activity.getWindow();
                if (window == null) return;
                // peekDecorView returns null instead of creating the decor view, so a stop that
                // comes before the window is set up does nothing.
                View decorView = window.peekDecorView();
                if (decorView == null) return;
                decorView.cancelPendingInputEvents();
                return;
            }
            case 1: {
                MainActivity activity = (MainActivity) this.target;
                if (event != Event.ON_DESTROY) {
                    return;
                }
                activity.contextHolder.context = null;
                if (!activity.isChangingConfigurations()) {
                    LinkedHashMap map = activity.getCache().entries;
                    Iterator it = map.values().iterator();
                    while (it.hasNext()) {
                        ((CacheEntry) it.next()).dispose();
                    }
                    map.clear();
                }
                FullyDrawnReporter drawCallback = activity.fullyDrawnReporter;
                Activity host = drawCallback.activity;
                host.getWindow().getDecorView().removeCallbacks(drawCallback);
                host.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(drawCallback);
                return;
            }
            default: {
                VisibilityTracker tracker = (VisibilityTracker) this.target;
                if (event == Event.ON_START) {
                    tracker.visible = true;
                    return;
                } else if (event != Event.ON_STOP) {
                    return;
                }
                tracker.visible = false;
                return;
            }
        }
    }
}
