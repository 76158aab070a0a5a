package unnamed;

/**
 * The source a cache configuration reads from.
 */
public interface CacheConfigSource {
}
