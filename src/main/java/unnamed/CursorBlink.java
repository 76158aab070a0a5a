package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The blinking of a text cursor: alpha is its current opacity, job the running blink, whether the
 * setting lets it blink at all.
 */
public final class CursorBlink {
    public boolean blinkEnabled;
    public AtomicReference job;
    public FloatState alpha;
}
