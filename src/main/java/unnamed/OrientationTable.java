package unnamed;

/**
 * Burn-in protection: the offsets of a nine-position cycle that moves one step a minute. index is
 * the step while the panel rests and 0 while it moves.
 */
public final class OrientationTable {
    public static final float[] X_OFFSETS = {0.0F, 1.0F, 1.0F, 0.0F, -1.0F, -1.0F, -1.0F, 0.0F, 1.0F};
    public static final float[] Y_OFFSETS = {0.0F, 0.0F, 1.0F, 1.0F, 1.0F, 0.0F, -1.0F, -1.0F, -1.0F};

    public int step;
    public int index;

    public final void update(long now, boolean moving) {
        step = (int) (Math.max(0L, now) / 60000L % X_OFFSETS.length);
        index = moving ? 0 : step;
    }
}
