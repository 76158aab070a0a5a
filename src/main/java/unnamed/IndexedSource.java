package unnamed;

/**
 * Values read by position.
 */
public interface IndexedSource {
    Object get(int index);

    int getSize();
}
