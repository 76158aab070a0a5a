package unnamed;

/** The status icons of a row, in slot order: index 1 is wifi and 2 is cellular. */
public enum SlotKind {
    BATTERY,
    WIFI,
    CELLULAR
}
