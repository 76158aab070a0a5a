package unnamed;

import java.util.List;

/**
 * Where the battery number is drawn, stored by code in battery_number_placement. DEFAULT is the
 * code that a reset writes, and an unknown code falls back to it.
 */
public enum DisplayPosition {
    INSIDE(0),
    OUTSIDE(1),
    HIDDEN(2);

    public static final DisplayPosition DEFAULT = OUTSIDE;
    public static final DisplayPosition fallback = DEFAULT;
    public static final Registry entries = new Registry(values());
    /** The placements' labels, by ordinal. */
    public static final List LABELS = List.of("环内", "环外", "隐藏");

    public final int code;
    public final int kind;

    DisplayPosition(int code) {
        this.code = code;
        this.kind = code;
    }
}
