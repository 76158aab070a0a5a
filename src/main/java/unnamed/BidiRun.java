/*
 * Value type for a run from start to end with a right-to-left flag; equality and hashing use all
 * three fields, and toString prints them as BidiRun(start=…, end=…, isRtl=…).
 */
package unnamed;

public final class BidiRun {
    public int start;
    public int end;
    public boolean isRtl;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BidiRun) {
                BidiRun bidiRun = (BidiRun) other;
                return this.start == bidiRun.start && this.end == bidiRun.end && this.isRtl == bidiRun.isRtl;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Start times 31 is folded with end through combineInt, then the flag's hash is added, so
        // only the fields equals compares feed the hash.
        return Boolean.hashCode(this.isRtl) + HashUtil.combineInt(this.end, Integer.hashCode(this.start) * 31, 31);
    }

    @Override
    public final String toString() {
        int startIndex = this.start;
        int endIndex = this.end;
        boolean rtl = this.isRtl;
        StringBuilder sbDescribe = new StringBuilder(HashUtil.format("BidiRun(start=", startIndex, ", end=", endIndex, ", isRtl="));
        sbDescribe.append(rtl);
        sbDescribe.append(")");
        return sbDescribe.toString();
    }
}
