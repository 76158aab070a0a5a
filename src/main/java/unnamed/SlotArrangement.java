package unnamed;

/**
 * Places the visible slots of a row centred on 0, cellular then Wi-Fi then battery from the
 * left; starts and ends are in px.
 */
public final class SlotArrangement {
    static final IndicatorSlot[] ORDER = {IndicatorSlot.CELLULAR, IndicatorSlot.WIFI, IndicatorSlot.BATTERY};

    public final boolean[] visible = new boolean[3];
    public final float[] starts = new float[3];
    public final float[] ends = new float[3];

    /** False when no slot shows or the row has no usable width. */
    public final boolean arrange(SlotMetrics slots) {
        float width = SlotMath.totalWidth(slots);
        if (!Float.isFinite(width) || width <= 0.0F) {
            return false;
        }
        float x = -Math.max(width, slots.minWidth) / 2.0F;
        for (IndicatorSlot slot : ORDER) {
            int index = slot.ordinal();
            visible[index] = slots.visible[index];
            if (visible[index]) {
                starts[index] = x;
                ends[index] = x + slots.widths[index];
                x = ends[index] + slots.gap;
            } else {
                starts[index] = x;
                ends[index] = x;
            }
        }
        return true;
    }
}
