package unnamed;

/**
 * Another name of a readable state.
 */
public interface MutableValueState extends ValueProvider {
}
