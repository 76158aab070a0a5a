package unnamed;

/**
 * Another name of a readable state.
 */
public interface ReadableState extends ValueProvider {
}
