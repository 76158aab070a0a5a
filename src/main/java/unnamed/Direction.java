package unnamed;

/**
 * The resolved direction of a piece of laid-out text.
 */
public enum Direction {
    Ltr,
    Rtl
}
