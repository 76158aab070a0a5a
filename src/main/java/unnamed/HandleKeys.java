package unnamed;

/**
 * Semantics key of a text selection handle's position and kind.
 */
public final class HandleKeys {
    private HandleKeys() {
    }

    public static final PropertyKey handleInfo = new PropertyKey("SelectionHandleInfo");
}
