package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Knows the one text input session that is open at a time.
 */
public final class InputSessionRegistry {
    public final AtomicReference current = new AtomicReference();
}
