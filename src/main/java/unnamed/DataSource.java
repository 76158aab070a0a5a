package unnamed;

/** A row layout as drawn this frame: each slot's left and right edge, and the row's span. */
public final class DataSource {
    public boolean valid;
    public long generation;
    public float rowLeft;
    public float rowRight;
    public float rowWidth;
    public final boolean[] present = new boolean[SlotLayout.SLOT_COUNT];
    public final float[] lefts = new float[SlotLayout.SLOT_COUNT];
    public final float[] rights = new float[SlotLayout.SLOT_COUNT];

    public final boolean has(SlotKind kind) {
        return valid && present[kind.ordinal()];
    }

    public final float leftOf(SlotKind kind) {
        return lefts[kind.ordinal()];
    }

    public final float rightOf(SlotKind kind) {
        return rights[kind.ordinal()];
    }

    public final float centreOf(SlotKind kind) {
        return (leftOf(kind) + rightOf(kind)) / 2.0F;
    }
}
