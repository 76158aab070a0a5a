package unnamed;

/**
 * A one-argument function; as a filter it answers Boolean.
 */
public interface SingleArgFunction {
    Object g(Object item);
}
