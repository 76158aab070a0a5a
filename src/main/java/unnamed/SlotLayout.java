package unnamed;

import java.util.Arrays;

/**
 * A measured row of status icons. put records each slot's width and flag; Strings.finishLayout
 * then lays the visible slots out: per slot the start offset (leading), the width and the spacing
 * after it (trailing), and the row's end. A slot with no width is absent.
 */
public final class SlotLayout {
    public static final SlotKind[] allSlots = SlotKind.values();
    public static final int SLOT_COUNT = allSlots.length;
    public static final int count = SLOT_COUNT;

    public boolean valid;
    public float end;
    public float maxWidth;
    public float maxHeight;
    public final boolean[] flags = new boolean[SLOT_COUNT];
    public final boolean[] visible = new boolean[SLOT_COUNT];
    public final float[] leading = new float[SLOT_COUNT];
    public final float[] widths = new float[SLOT_COUNT];
    public final float[] trailing = new float[SLOT_COUNT];

    public final void reset() {
        valid = false;
        end = 0.0F;
        maxWidth = 0.0F;
        maxHeight = 0.0F;
        Arrays.fill(flags, false);
        Arrays.fill(visible, false);
        Arrays.fill(leading, 0.0F);
        Arrays.fill(widths, 0.0F);
        Arrays.fill(trailing, 0.0F);
    }

    /** Records a slot's measured width and its flag; the battery is always visible. */
    public final void put(SlotKind kind, boolean flag, float width) {
        int index = kind.ordinal();
        flags[index] = flag;
        widths[index] = Float.isFinite(width) ? Math.max(0.0F, width) : 0.0F;
        if (kind == SlotKind.BATTERY) {
            visible[index] = true;
        }
    }

    public final boolean contains(SlotKind kind) {
        return valid && widths[kind.ordinal()] > 0.0F;
    }

    public final float startOf(SlotKind kind) {
        return leading[kind.ordinal()];
    }

    public final float endOf(SlotKind kind) {
        return leading[kind.ordinal()] + widths[kind.ordinal()];
    }
}
