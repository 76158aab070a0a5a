package unnamed;

/** A gesture's status ("waiting" before it moves) and the axis it moves along, once known. */
public final class MotionInfo {
    public String status = "waiting";
    public Axis axis;

    public final String getStatus() {
        return this.status;
    }

    public final Axis getAxis() {
        return this.axis;
    }
}
