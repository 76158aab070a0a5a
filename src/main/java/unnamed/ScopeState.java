package unnamed;

/**
 * The state kept for one observed scope: the scope, the callback to run when what it read changes,
 * the lock over its items and the items. A derived state keeps its last result here too, with the
 * snapshot id it was computed in and whether it is still valid.
 */
public final class ScopeState {
    public Object scope;
    public Object callback;
    public Object lock;
    public Object items;
    public long id;
    public Object value;
    public boolean valid;

    public ScopeState() {
    }

    public ScopeState(long id) {
        this.id = id;
    }
}
