/*
 * Wraps one mutable int with value equality: equals accepts only another AutoClearFocusBehavior
 * with the same int, hashCode is the int itself, and toString formats it through HashUtil.wrap.
 */
package unnamed;

public final class AutoClearFocusBehavior {
    /**
     * Mutable and also the hash code, so changing it while the object sits in a hash-based
     * collection makes the object unfindable under its new hash.
     */
    public int value;

    @Override
    public boolean equals(Object other) {
        int thisValue = this.value;

        if (!(other instanceof AutoClearFocusBehavior other1)) {
            return false;
        } else {
            return thisValue == other1.value;
        }
    }

    @Override
    public int hashCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return HashUtil.wrap(this.value, "AutoClearFocusBehavior(value=", ")");
    }
}
