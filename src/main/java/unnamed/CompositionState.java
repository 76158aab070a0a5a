package unnamed;

/**
 * A composition, as it is kept in a slot or handed to content; Composer is the one that composes.
 */
public interface CompositionState {
}
