/*
 * Immutable holder for four packed color longs: enabled and disabled background, and enabled and
 * disabled text. Instances compare, hash and print field by field in declaration order.
 */
package unnamed;

/**
 * Four packed color longs. Two instances are equal when ColorValues.sameColor holds for every
 * field.
 */
public final class TextButtonColors {
    public final long color;

    public final long disabledColor;

    public final long textColor;

    public final long disabledTextColor;

    public TextButtonColors(long color, long disabledColor, long textColor, long disabledTextColor) {
        this.color = color;
        this.disabledColor = disabledColor;
        this.textColor = textColor;
        this.disabledTextColor = disabledTextColor;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity returns at once; any other argument that is not a TextButtonColors, null
        // included, is unequal, and the fields are checked in order, stopping at the first
        // mismatch.
        if (this == other) {
            return true;
        }
        if (!(other instanceof TextButtonColors)) {
            return false;
        }
        TextButtonColors colors = (TextButtonColors) other;
        if (!ColorValues.sameColor(color, colors.color)) {
            return false;
        }
        if (!ColorValues.sameColor(disabledColor, colors.disabledColor)) {
            return false;
        }
        if (!ColorValues.sameColor(textColor, colors.textColor)) {
            return false;
        }
        if (!ColorValues.sameColor(disabledTextColor, colors.disabledTextColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with color's hash times 31, folds disabledColor and then textColor
        // through OutlinedCalls.hashStep with factor 31, and adds disabledTextColor's hash last
        // with no further multiply.
        int hash = Long.hashCode(color) * 31;
        int withDisabled = OutlinedCalls.hashStep(disabledColor, hash, 31);
        int withText = OutlinedCalls.hashStep(textColor, withDisabled, 31);
        return Long.hashCode(disabledTextColor) + withText;
    }

    @Override
    public final String toString() {
        // Each color is formatted by ColorFormat before the fields are joined.
        String colorText = ColorFormat.toHexString(color);
        String disabledColorText = ColorFormat.toHexString(disabledColor);
        String textColorText = ColorFormat.toHexString(textColor);
        String disabledTextColorText = ColorFormat.toHexString(disabledTextColor);
        // Produces TextButtonColors(color=..., disabledColor=..., textColor=...,
        // disabledTextColor=...) with the four formatted values in field order.
        return OutlinedCalls.concatBuilder("TextButtonColors(color=", colorText, ", disabledColor=", disabledColorText, ", textColor=")
                .append(textColorText)
                .append(", disabledTextColor=").append(disabledTextColorText).append(")").toString();
    }
}
