package unnamed;

/**
 * A key object; an effect restarts when it changes.
 */
public interface InteractionSourceKey {
}
