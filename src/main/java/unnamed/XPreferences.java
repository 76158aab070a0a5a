package unnamed;

/**
 * The traversal key that TreeNode nodes share.
 */
public final class XPreferences {
    public static final XPreferences INSTANCE = new XPreferences();

    private XPreferences() {
    }
}
