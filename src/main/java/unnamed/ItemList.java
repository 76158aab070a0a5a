package unnamed;

/**
 * Read-only indexed list of a snapshot state list.
 */
public interface ItemList {
    Object get(int index);

    int size();
}
