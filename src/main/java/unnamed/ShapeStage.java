package unnamed;

/** The stages of the battery's transfer shape, in morph order: the pill, a line, then a point. */
public enum ShapeStage {
    PILL,
    LINE,
    POINT
}
