package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A text input session: while it is the registry's current session it publishes the focused
 * cursor rectangle (in root coordinates) to rectState.
 */
public final class CursorRectTracker {
    public final InputSessionRegistry registry;
    public final AtomicReference rectState = new AtomicReference();

    public CursorRectTracker(InputSessionRegistry registry) {
        this.registry = registry;
    }
}
