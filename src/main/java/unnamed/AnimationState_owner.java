package unnamed;

/**
 * The root whose tree a filter chain walks.
 */
public interface AnimationState_owner {
}
