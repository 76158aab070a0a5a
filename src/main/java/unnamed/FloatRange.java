/*
 * Mutable float interval start..end. A range where start is not <= end counts as empty. All empty
 * ranges are equal to each other and hash to -1, while non-empty ranges compare and hash by both
 * bounds.
 */
package unnamed;

public final class FloatRange {
    public float start;
    public float end;

    public final boolean lessThanOrEqual(Comparable a, Comparable b) {
        // Compares any two Numbers by their float values; an argument that is not a Number throws
        // ClassCastException.
        return ((Number) a).floatValue() <= ((Number) b).floatValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof FloatRange) {
            float thisStart = this.start;
            float thisEnd = this.end;
            // Two empty ranges are equal regardless of their bounds
            if (!(thisStart <= thisEnd)) {
                FloatRange that = (FloatRange) other;
                if (!(that.start <= that.end)) {
                    return true;
                }
            }
            FloatRange that = (FloatRange) other;
            // Reached when at least one of the two ranges is non-empty, so both bounds must match
            // exactly.
            return thisStart == that.start && thisEnd == that.end;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        float thisStart = this.start;
        float thisEnd = this.end;
        // A NaN bound also makes the range empty, because the comparison is false. Returning -1
        // for every empty range matches equals: 3..1 and 5..2 both hash to -1.
        if (!(thisStart <= thisEnd)) {
            return -1;
        }
        int result = 31 * Float.hashCode(thisStart);
        return result + Float.hashCode(thisEnd);
    }

    @Override
    public final String toString() {
        // Prints the raw bounds, so an empty range such as 3.0..1.0 shows as given.
        return start + ".." + end;
    }
}
