/*
 * Immutable value pairing a Direction with an int offset. Equality compares both fields. hashCode
 * and toString also include a fixed selectable id of 1, which no field stores.
 */
package unnamed;

public final class AnchorInfo {
    public final Direction direction;
    public final int offset;

    public AnchorInfo(int offset, Direction direction) {
        this.direction = direction;
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof AnchorInfo) {
            AnchorInfo that = (AnchorInfo) other;
            if (direction == that.direction && offset == that.offset) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null direction makes hashCode throw NullPointerException, while equals still works for
        // it.
        int result = direction.hashCode();
        result = 31 * result + offset;
        // The trailing constant 1 stands for the fixed selectable id in toString, so it shifts
        // every hash by the same amount and never separates two instances.
        return 31 * result + 1;
    }

    @Override
    public final String toString() {
        return "AnchorInfo(direction=" + direction + ", offset=" + offset + ", selectableId=1)";
    }
}
