package unnamed;

/**
 * A value a slider thumb can settle at; the anchors map each one to its offset.
 */
public interface AnchorKey {
}
