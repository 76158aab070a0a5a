package unnamed;

/**
 * A cache configuration: the version holder, the source and the factory.
 */
public final class CacheConfig {
    public AppVersionHolder versionHolder;
    public CacheConfigSource source;
    public AnimationHost factory;
}
