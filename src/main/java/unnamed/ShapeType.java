package unnamed;

/** What a OutlinePathGeometry outline is: none yet, a ring of two arcs, or a capsule. */
public enum ShapeType {
    INVALID,
    CIRCULAR,
    CAPSULE
}
