package unnamed;

/**
 * A point of the theme switch reveal, in px; NONE is no point.
 */
public final class SwitchProgress {
    public static final SwitchProgress NONE = new SwitchProgress(Float.NaN, Float.NaN);

    public final float x;
    public final float y;

    public SwitchProgress(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
