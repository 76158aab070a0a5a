package unnamed;

/**
 * A state read as a fraction.
 */
public interface Fraction extends ValueProvider {
}
