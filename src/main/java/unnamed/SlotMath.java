package unnamed;

/**
 * Width of the preview's indicator row: the visible slots' widths and the gaps between them.
 */
public abstract class SlotMath {
    public static final float totalWidth(SlotMetrics slots) {
        float total = 0.0F;
        int count = 0;
        for (int index = 0; index < 3; index++) {
            if (slots.visible[index]) {
                total += slots.widths[index];
                count++;
            }
        }
        return count > 1 ? total + slots.gap * (count - 1) : total;
    }
}
