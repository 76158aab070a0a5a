package unnamed;

/**
 * A cache configuration: a the version holder, b the source, c the factory.
 */
public final class CacheConfig {
    public AppVersionHolder a;
    public CacheConfigSource b;
    public AnimationHost c;
}
