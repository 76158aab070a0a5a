package unnamed;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

/**
 * Runs fully-drawn work after the next draw of the activity's decor view, until the deadline set at
 * construction; after it, work runs when posted.
 */
public final class FullyDrawnReporter implements Executor, Runnable, ViewTreeObserver.OnDrawListener {
    public Activity activity;
    public long deadline;
    public Runnable currentRunnable;
    public boolean onDrawScheduled;

    public final void viewCreated(View decorView) {
        if (!onDrawScheduled) {
            onDrawScheduled = true;
            decorView.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        currentRunnable = runnable;
        View decorView = activity.getWindow().getDecorView();
        if (onDrawScheduled) {
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) {
                decorView.invalidate();
            } else {
                decorView.postInvalidate();
            }
        } else {
            // Without a pending draw the work runs on the next animation frame.
            decorView.postOnAnimation(() -> {
                Runnable pending = currentRunnable;
                if (pending != null) {
                    currentRunnable = null;
                    pending.run();
                }
            });
        }
    }

    @Override
    public final void onDraw() {
        Runnable runnable = currentRunnable;
        if (runnable != null) {
            runnable.run();
            currentRunnable = null;
            onDrawScheduled = false;
            activity.getWindow().getDecorView().post(this);
        } else if (SystemClock.uptimeMillis() > deadline) {
            onDrawScheduled = false;
            activity.getWindow().getDecorView().post(this);
        }
    }

    /** Leaves the draw listener once nothing more is waiting for a draw. */
    @Override
    public final void run() {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
