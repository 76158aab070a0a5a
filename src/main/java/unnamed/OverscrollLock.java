package unnamed;

/**
 * Monitor guarding an overscroll effect's shared state.
 */
public final class OverscrollLock {
}
