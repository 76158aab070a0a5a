package unnamed;

/**
 * A one-argument function; as a filter it answers Boolean.
 */
public interface y60 {
    Object g(Object item);
}
