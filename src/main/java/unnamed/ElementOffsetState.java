package unnamed;

/** Packed offsets of a measured element: the measured one and the current one, which suppressed drops. */
public final class ElementOffsetState {
    public long measuredOffset;
    public long currentOffset;
    public boolean suppressed;
}
