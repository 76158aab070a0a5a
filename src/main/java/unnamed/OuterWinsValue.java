package unnamed;

/**
 * A value that merges by keeping the outer one.
 */
public interface OuterWinsValue {
}
