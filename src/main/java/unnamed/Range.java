/*
 * Immutable span from start to end that carries an item and a string tag. Equal start and end are
 * accepted, but start greater than end is rejected. Item and tag are compared null-tolerantly
 * through Comparisons.areEqual.
 */
package unnamed;

public final class Range {
    public final Object item;
    public final int start;
    public final int end;
    public final String tag;

    public Range(int start, int end, Object item, String tag) {
        this.item = item;
        this.start = start;
        this.end = end;
        this.tag = tag;
        // The check runs only after every field has been assigned, and a failure is reported
        // through Checks.fail.
        if (!(start <= end)) {
            Checks.fail("Reversed range is not supported");
        }
    }

    public Range(int start, int end, Object item) {
        this(start, end, item, "");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Range)) return false;
        Range range = (Range) o;
        if (!Comparisons.areEqual(item, range.item)) return false;
        if (start != range.start) return false;
        if (end != range.end) return false;
        return Comparisons.areEqual(tag, range.tag);
    }

    @Override
    public final int hashCode() {
        int hashCode = item == null ? 0 : item.hashCode();
        // The item hash (0 for null) times 31 is folded with start and then end through
        // HashUtil.combineInt, and the tag hash is added last.
        return tag.hashCode() + HashUtil.combineInt(end, HashUtil.combineInt(start, hashCode * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "Range(item=" + item + ", start=" + start + ", end=" + end + ", tag=" + tag + ")";
    }
}
