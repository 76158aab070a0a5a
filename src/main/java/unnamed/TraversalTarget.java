package unnamed;

/** The target a traversal hands pending nodes to. */
public interface TraversalTarget {
}
