package unnamed;

/**
 * Read-only indexed list: getSize elements, read with get.
 */
public interface SourceList {
    Object get(int index);

    int getSize();
}
