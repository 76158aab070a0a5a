package unnamed;

/**
 * Where a change-list operation names the operation that failed.
 */
public interface OpState {
}
