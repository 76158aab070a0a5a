package unnamed;

/**
 * A slot row taken as keyframes for AnimationState.loadFrom: per slot its presence, start x
 * (values), end x (velocities) and trailing spacing (accelerations), and the row's span.
 */
public final class IconSnapshot {
    public boolean valid;
    public final boolean[] flags = new boolean[SlotLayout.SLOT_COUNT];
    public final float[] values = new float[SlotLayout.SLOT_COUNT];
    public final float[] velocities = new float[SlotLayout.SLOT_COUNT];
    public final float[] accelerations = new float[SlotLayout.SLOT_COUNT];
    public float start;
    public float end;
    public float duration;

    /** Takes the layout when it is valid and finite; otherwise this snapshot becomes invalid. */
    public final boolean canAccept(SlotLayout layout) {
        valid = false;
        if (layout == null || !layout.valid || !Float.isFinite(layout.end)) {
            return false;
        }
        for (int i = 0; i < SlotLayout.SLOT_COUNT; i++) {
            boolean present = layout.visible[i] && layout.widths[i] > 0.0F;
            float left = layout.leading[i];
            float right = left + layout.widths[i];
            if (present && !(Float.isFinite(left) && Float.isFinite(right) && Float.isFinite(layout.trailing[i]))) {
                return false;
            }
            flags[i] = present;
            values[i] = present ? left : 0.0F;
            velocities[i] = present ? right : 0.0F;
            accelerations[i] = present ? layout.trailing[i] : 0.0F;
        }
        start = 0.0F;
        end = layout.end;
        duration = end - start;
        valid = true;
        return true;
    }
}
