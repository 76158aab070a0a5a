package unnamed;

/**
 * When a shared flow starts collecting its upstream.
 */
public interface StartStrategy {
}
