package unnamed;

/**
 * The text range [start, end) of a match.
 */
public final class RangeResult {
    public final int start;
    public final int end;

    public RangeResult(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
