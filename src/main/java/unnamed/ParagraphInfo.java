package unnamed;

/**
 * A paragraph's intrinsics with its start and end index. The intrinsics are compared by identity.
 */
public final class ParagraphInfo {
    public int endIndex;
    public IntrinsicWidthMeasurer intrinsics;
    public int startIndex;

    @Override
    public final boolean equals(Object object) {
        if (this == object)
            return true;
        if (!(object instanceof ParagraphInfo))
            return false;
        ParagraphInfo paragraphInfo = (ParagraphInfo) object;
        if (this.intrinsics != paragraphInfo.intrinsics)
            return false;
        if (this.startIndex != paragraphInfo.startIndex)
            return false;
        if (this.endIndex != paragraphInfo.endIndex)
            return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Calls intrinsics.hashCode, so intrinsics must be non-null before hashing even though
        // equals accepts null.
        int c = HashUtil.combineInt(this.startIndex, this.intrinsics.hashCode() * 31, 31);
        return Integer.hashCode(this.endIndex) + c;
    }

    @Override
    public final String toString() {
        IntrinsicWidthMeasurer intrinsics = this.intrinsics;
        int startIndex = this.startIndex;
        int endIndex = this.endIndex;
        StringBuilder sb = new StringBuilder("ParagraphIntrinsicInfo(intrinsics=");
        sb.append(intrinsics);
        sb.append(", startIndex=");
        sb.append(startIndex);
        sb.append(", endIndex=");
        sb.append(endIndex);
        sb.append(')');
        return sb.toString();
    }
}
