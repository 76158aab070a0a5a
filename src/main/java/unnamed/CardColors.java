/*
 * Mutable pair of packed long colors for a card's container and its content. equals compares each
 * pair through ColorValues.sameColor, hashCode combines the raw long values, and toString prints
 * both colors as hex.
 */
package unnamed;

public final class CardColors {
    public long containerColor;
    public long contentColor;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardColors)) {
            return false;
        }
        CardColors that = (CardColors) other;
        if (!ColorValues.sameColor(containerColor, that.containerColor)) {
            return false;
        }
        return ColorValues.sameColor(contentColor, that.contentColor);
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(containerColor) + hash(contentColor), with containerColor weighted
        // first.
        int result = 31 * Long.hashCode(containerColor);
        return result + Long.hashCode(contentColor);
    }

    @Override
    public final String toString() {
        // The container color is printed under the label color=.
        return HashUtil.format("CardColors(color=", ColorFormat.toHexString(containerColor), ", contentColor=", ColorFormat.toHexString(contentColor), ")");
    }
}
