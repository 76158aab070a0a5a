package unnamed;

/**
 * Keys of semantics properties.
 */
public final class SemanticsKeys {
    private SemanticsKeys() {
    }

    public static final PropertyKey CONTENT_DESCRIPTION = new PropertyKey("ContentDescription");
    public static final PropertyKey SECONDARY_TEXT = new PropertyKey("StateDescription");
    public static final PropertyKey HIDDEN = new PropertyKey("InvisibleToUser");
    public static final PropertyKey VERTICAL_SCROLL = new PropertyKey("VerticalScrollAxisRange");
}
