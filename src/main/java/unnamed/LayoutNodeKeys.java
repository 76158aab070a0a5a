package unnamed;

/** The semantics key of a node's toggle state. */
public final class LayoutNodeKeys {
    public static final PropertyKey stateKey = ToggleSemantics.TOGGLEABLE_STATE;

    private LayoutNodeKeys() {
    }
}
