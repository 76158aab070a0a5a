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

    /**
     * A change from the pointer's current sample and what was kept of it from the event before;
     * the time, pressure, history, scroll, scale, pan and original-position values are not kept.
     */
    public PointerChange(long id, long uptime, long position, boolean down, float pressure, long previousUptime, long previousPosition,
            boolean previousDown, boolean consumed, int type, java.util.List historical, long scrollDelta, float scaleFactor,
            long panOffset, long originalPosition) {
        this.id = id;
        this.offset = position;
        this.size = previousPosition;
        this.hidden = down;
        this.pinned = previousDown;
        this.type = type;
        this.direction = type;
        this.consumed = consumed;
    }

    /** Whether a handler has consumed the change. */
    public final boolean isAnimating() {
        return this.consumed;
    }
}
