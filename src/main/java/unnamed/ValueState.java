package unnamed;

/**
 * Another name of a readable state.
 */
public interface ValueState extends ValueProvider {
}
