package unnamed;

/**
 * ObjectVector under the name its callers use.
 */
public final class ItemVector extends ObjectVector {
    public ItemVector() {
    }

    public ItemVector(Object[] content) {
        super(content);
    }
}
