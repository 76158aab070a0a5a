package unnamed;

/**
 * ObjectVector under the name its callers use.
 */
public final class ArrayVector extends ObjectVector {
    public ArrayVector() {
    }

    public ArrayVector(Object[] content) {
        super(content);
    }
}
