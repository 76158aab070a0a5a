package unnamed;

/**
 * The platform service that a lazily resolved holder yields.
 */
public interface rp0 {
}
