package unnamed;

/**
 * The applier, as the change-list operations name it.
 */
public interface OpCanvas extends NodeOps {
}
