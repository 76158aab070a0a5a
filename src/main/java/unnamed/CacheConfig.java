package unnamed;

/**
 * A cache configuration: a the version holder, b the source, c the factory.
 */
public final class CacheConfig {
    public AppVersionHolder versionHolder;
    public CacheConfigSource source;
    public AnimationHost factory;
}
