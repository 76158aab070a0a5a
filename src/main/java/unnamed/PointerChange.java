package unnamed;

/**
 * One pointer's change in an event: its position (offset) and previous position (size), packed
 * floats; whether it is down now (hidden) and was down before (pinned); its pointer type (1 touch,
 * 2 mouse), held both as type and direction; and whether a handler consumed it.
 */
public final class PointerChange {
    public long id;
    public long offset;
    public long size;
    public boolean hidden;
    public boolean pinned;
    public int type;
    public int direction;
    public boolean consumed;

    /** Whether a handler has consumed the change. */
    public final boolean isAnimating() {
        return this.consumed;
    }
}
