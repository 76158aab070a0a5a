package unnamed;

/**
 * Loads platform typefaces for a font resolver.
 */
public interface TypefaceLoader {
}
