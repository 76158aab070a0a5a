package unnamed;

/**
 * A factory callback; kind picks what it builds.
 */
public final class CacheFactoryCallback {
    public final byte kind;

    public CacheFactoryCallback(byte kind) {
        this.kind = kind;
    }
}
