package unnamed;

/**
 * A value holder that is read through getValue: a state.
 */
public interface ValueProvider {
    Object getValue();
}
