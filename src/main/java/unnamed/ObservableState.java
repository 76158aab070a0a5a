package unnamed;

/**
 * Another name of a readable state.
 */
public interface ObservableState extends ValueProvider {
}
