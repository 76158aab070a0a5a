/*
 * Validates index ranges and carries start and end fixed flags that may not both be set.
 */
package unnamed;

public class IndexRange {
    public static final UnsetIndexRange UNSET;
    public final boolean startFixed;
    public final boolean endFixed;

    static {
        UNSET = new UnsetIndexRange(-1, false, false);
        new IndexRange(-1, true, false);
        new IndexRange(76, false, true);
        new IndexRange(64, false, true);
    }

    public IndexRange(int value, boolean startFixed, boolean endFixed) {
        this.startFixed = startFixed;
        this.endFixed = endFixed;
        if (startFixed && endFixed) {
            CoroutineLog.fail("Failed requirement.");
            // If fail returned, throw null would still raise NullPointerException, so no instance
            // is built with both flags true.
            throw null;
        }
    }

    /**
     * Checks the range 0..endIndex against size: size 5 with endIndex 7 reports out of bounds,
     * endIndex -1 reports a plain failure, and 0..5 passes.
     */
    public static void checkRange(int size, int endIndex) {
        if (endIndex <= size) {
            if (endIndex >= 0) {
                return;
            }
            CoroutineLog.fail(HashUtil.concatInt("startIndex: 0 > endIndex: ", endIndex));
            return;
        }
        CoroutineLog.failOutOfBounds(HashUtil.concatRange("startIndex: 0, endIndex: ", endIndex, ", size: ", size));
    }
}
