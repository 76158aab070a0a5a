package unnamed;

/** The velocity (x and y) a handoff ends with. */
public final class EndValue {
    public final float x;
    public final float y;

    public EndValue(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
