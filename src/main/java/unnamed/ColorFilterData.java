/*
 * Holds a packed long color, an int blend mode and a BlendModeColorFilter. equals and hashCode use
 * only the color and the blend mode, so two instances holding different filter objects still
 * compare equal. toString shows the color in hex and the blend mode by its name.
 */
package unnamed;

import android.graphics.BlendModeColorFilter;

public final class ColorFilterData {
    public long color;
    public int blendMode;
    /**
     * Not read by equals, hashCode or toString.
     */
    public BlendModeColorFilter colorFilter;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorFilterData)) {
            return false;
        }
        ColorFilterData that = (ColorFilterData) other;
        if (!ColorValues.sameColor(color, that.color)) {
            return false;
        }
        return blendMode == that.blendMode;
    }

    @Override
    public final int hashCode() {
        int result = 31 * Long.hashCode(color);
        return result + Integer.hashCode(blendMode);
    }

    @Override
    public final String toString() {
        return HashUtil.format("BlendModeColorFilter(color=", ColorFormat.toHexString(color), ", blendMode=", BlendModeNames.blendModeName(blendMode), ")");
    }
}
