package unnamed;

/** A scrollable semantics node found for scroll capture, with its depth, bounds and coordinator. */
public final class CaptureCandidate {
    public SemanticsItem node;
    public int depth;
    public IntBounds bounds;
    public ValueData coordinator;
}
