package unnamed;

/**
 * MutableScatterMap under the name its callers use.
 */
public final class IdentityMap extends MutableScatterMap {
    public IdentityMap() {
    }

    public IdentityMap(int initialCapacity) {
        super(initialCapacity);
    }
}
