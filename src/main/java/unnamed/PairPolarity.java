package unnamed;

/**
 * Direction of a tone pair's delta: absolute darker or lighter, toward or away from the
 * background, or darker or lighter relative to light and dark schemes.
 */
public enum PairPolarity {
    DARKER,
    LIGHTER,
    NEARER,
    FARTHER,
    RELATIVE_DARKER,
    RELATIVE_LIGHTER
}
