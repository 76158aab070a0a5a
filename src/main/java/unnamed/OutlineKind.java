package unnamed;

/**
 * The shape of an outline: a circle (or ellipse) with two arcs, or a capsule with gaps in its
 * straight edges.
 */
public enum OutlineKind {
    CIRCULAR,
    CAPSULE
}
