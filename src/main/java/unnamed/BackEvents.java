package unnamed;

import android.window.BackEvent;

/**
 * Converts platform back events.
 */
public final class BackEvents {
    private BackEvents() {
    }

    public static BackEventInfo toInfo(BackEvent event) {
        return new BackEventInfo(event.getTouchX(), event.getTouchY(), event.getProgress(), event.getSwipeEdge());
    }
}
