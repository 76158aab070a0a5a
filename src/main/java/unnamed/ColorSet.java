package unnamed;

/**
 * Colours of a tinted label control, provided through ColorSets.LOCAL.
 */
public final class ColorSet {
}
