package unnamed;

/**
 * Look of a glass control: its corner radius and the primary, secondary and tertiary text looks;
 * the last two may be absent.
 */
public final class MutableLook {
    public final float radius;
    public final TextBounds bounds;
    public final TextBounds secondary;
    public final TextBounds tertiary;

    public MutableLook(float radius, TextBounds bounds, TextBounds secondary, TextBounds tertiary) {
        this.radius = radius;
        this.bounds = bounds;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }
}
