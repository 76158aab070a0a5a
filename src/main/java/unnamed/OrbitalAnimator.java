package unnamed;

/**
 * A type that callers only keep in a field.
 */
public interface OrbitalAnimator {
}
