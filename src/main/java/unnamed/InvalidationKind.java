package unnamed;

/**
 * What a layout node needs again: lookahead measure, lookahead placement, measure or placement.
 */
public enum InvalidationKind {
    LookaheadMeasurement,
    LookaheadPlacement,
    Measurement,
    Placement
}
