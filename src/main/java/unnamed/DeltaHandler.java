package unnamed;

/** Takes a scroll delta (packed floats) first, such as an overscroll effect, and answers what it consumed. */
public interface DeltaHandler {
    long handle(long delta, byte source, int mode);
}
