package unnamed;

/** Packed offsets of a measured element: c the measured one, g the current one; j drops the current one. */
public final class ElementOffsetState {
    public long c;
    public long g;
    public boolean j;
}
