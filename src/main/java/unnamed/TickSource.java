package unnamed;

/**
 * Told the frame time of every animation frame it is registered for.
 */
public interface TickSource {
    void onTick(long frameTimeNanos);
}
