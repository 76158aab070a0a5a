package unnamed;

/**
 * The applier, as the change-list operations name it.
 */
public interface OpCanvas extends NodeOps {
    /** Applies a node setter (a two-argument function) with value to the current node. */
    default void applyPair(Object setter, Object value) {
        ((CoroutineScope) setter).invoke(getCurrent(), value);
    }
}
