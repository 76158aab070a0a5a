package unnamed;

/**
 * A remembered state whose value recomposes its readers.
 */
public interface RememberedState {
}
