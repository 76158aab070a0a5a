package unnamed;

import java.util.Arrays;

/**
 * The wanted row of indicators for a frame: which slots show, their widths (px), the gap between
 * them, and the row's minimum and maximum width.
 */
public final class SlotMetrics {
    public final boolean[] visible = new boolean[3];
    public final float[] widths = new float[3];
    public float gap;
    public float minWidth;
    public float maxWidth;

    public final void reset() {
        Arrays.fill(visible, false);
        Arrays.fill(widths, 0.0F);
        gap = 0.0F;
        minWidth = 0.0F;
        maxWidth = 0.0F;
    }

    /** A width that is not a positive finite number counts as 0. */
    public final void set(IndicatorSlot slot, boolean shown, float width) {
        visible[slot.ordinal()] = shown;
        widths[slot.ordinal()] = Float.isFinite(width) && width > 0.0F ? width : 0.0F;
    }
}
