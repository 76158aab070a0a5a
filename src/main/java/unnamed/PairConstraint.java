package unnamed;

/**
 * How strictly a tone pair keeps its delta: exactly, at most, or at least.
 */
public enum PairConstraint {
    EXACT,
    NEARER,
    FARTHER
}
