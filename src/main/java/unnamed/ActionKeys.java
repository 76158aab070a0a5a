package unnamed;

/**
 * Keys of semantics actions.
 */
public final class ActionKeys {
    private ActionKeys() {
    }

    public static final PropertyKey CLICK = new PropertyKey("OnClick");
    public static final PropertyKey SET_VALUE = new PropertyKey("SetProgress");
    public static final PropertyKey SCROLL_BY = PropertyKeys.CAPABILITY_KEY;
}
