package unnamed;

/**
 * A value with a readable string form.
 */
public interface ub1 {
}
