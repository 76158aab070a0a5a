package unnamed;

/**
 * Lets the shared per-frame work run once for each drawing time.
 */
public final class FrameGate {
    public boolean hasFrame;
    public long lastFrameTime;
}
