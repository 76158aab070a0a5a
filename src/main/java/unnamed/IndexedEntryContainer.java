package unnamed;

/**
 * A map kept in arrays, read and changed by index: g is the key at an index, k its value, j sets
 * the value and returns the old one, and i removes the entry.
 */
public interface IndexedEntryContainer {
    Object g(int index);

    Object k(int index);

    Object j(int index, Object value);

    Object i(int index);
}
