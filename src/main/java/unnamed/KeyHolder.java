package unnamed;

/** Semantics keys of the actions that make a node clickable. */
public final class KeyHolder {
    public static final PropertyKey firstKey = ActionKeys.CLICK;
    public static final PropertyKey secondKey = new PropertyKey("OnLongClick");

    private KeyHolder() {
    }
}
