package unnamed;

/** The default source of a cache configuration: a. */
public final class DefaultCacheSource implements CacheConfigSource {
    public static final CacheConfigSource a = new DefaultCacheSource();

    private DefaultCacheSource() {
    }
}
