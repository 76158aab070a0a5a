package unnamed;

/**
 * A writable state whose writes are compared by its policy.
 */
public interface SnapshotStateHolder extends MutableState {
    EmptyKey policy();
}
