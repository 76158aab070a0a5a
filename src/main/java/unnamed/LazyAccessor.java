package unnamed;

/**
 * A value computed on first use; LazyValue is the one implementation.
 */
public interface LazyAccessor {
    Object getValue();
}
