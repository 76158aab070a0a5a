/*
 * Value object pairing an int group with an optional Integer data offset, with equality, hashing
 * and text form over both fields; a null offset is allowed.
 */
package unnamed;

public final class ObjectLocation {
    public final int group;
    public final Integer dataOffset;

    public ObjectLocation(int objectIndex, Integer dataOffset) {
        this.group = objectIndex;
        this.dataOffset = dataOffset;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ObjectLocation)) {
            return false;
        }
        ObjectLocation objectLocation = (ObjectLocation) obj;
        // Offsets are compared with a null-aware check, so two null offsets are equal.
        return this.group == objectLocation.group && Comparisons.areEqual(this.dataOffset, objectLocation.dataOffset);
    }

    public final int hashCode() {
        // The hash is group times 31 plus the offset's hash, or plus 0 for null; group 2 with no
        // offset hashes to 62.
        int iHashCode = Integer.hashCode(this.group) * 31;
        Integer num = this.dataOffset;
        return iHashCode + (num == null ? 0 : num.hashCode());
    }

    public final String toString() {
        return "ObjectLocation(group=" + this.group + ", dataOffset=" + this.dataOffset + ")";
    }
}
