package unnamed;

/**
 * The base of span-level text styles.
 */
public abstract class SpanStyleBase {
}
