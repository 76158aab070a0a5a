package unnamed;

/**
 * Runs the tracker's task every 15 s between start and stop, so a Wi-Fi level without broadcasts
 * still follows the signal.
 */
public final class WifiTracker implements Runnable {
    public TrackerTask task;
    public boolean running;

    public final void start() {
        if (!running) {
            running = true;
            task.tracker.handler.postDelayed(this, 15000L);
        }
    }

    public final void stop() {
        running = false;
        task.tracker.handler.removeCallbacks(this);
    }

    @Override
    public final void run() {
        if (running) {
            task.run();
            task.tracker.handler.postDelayed(this, 15000L);
        }
    }
}
