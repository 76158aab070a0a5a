package unnamed;

/** What a suspended fling keeps across its resumption: the velocity still to spend (packed floats). */
public final class CapturedState {
    public long velocity;
}
