/*
 * Immutable two-part key that compares and hashes on an Integer and an arbitrary object together.
 */
package unnamed;

public final class JoinedKey {
    public JoinedKey(Integer left, Object right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof JoinedKey))
            return false;
        JoinedKey key = (JoinedKey) other;
        // left is dereferenced directly, so it must be non-null; right may be null and is compared
        // through Comparisons.areEqual.
        return left.equals(key.left) && Comparisons.areEqual(right, key.right);
    }

    @Override
    public int hashCode() {
        // For example, left 2 with an enum of ordinal 3 hashes to 2 * 31 + 3 = 65.
        int result = left.hashCode() * 31;
        Object right = this.right;
        // Enums hash by ordinal
        return (right instanceof Enum ? ((Enum<?>) right).ordinal() : right != null ? right.hashCode() : 0) + result;
    }

    @Override
    public String toString() {
        return "JoinedKey(left=" + left + ", right=" + right + ")";
    }

    public final Integer left;
    public final Object right;
}
