package unnamed;

/**
 * A list-head state that is always active and never removed, and serves as its own list.
 */
public final class ConstantTrue extends ConcurrentListHead implements IncompleteState {
    @Override
    public final String toString() {
        return super.toString();
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final ConstantTrue getList() {
        return this;
    }

    @Override
    public final boolean isRemoved() {
        return false;
    }
}
