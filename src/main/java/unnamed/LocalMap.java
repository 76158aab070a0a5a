package unnamed;

/** The locals a node provides: one key and its value, held in a state. */
public final class LocalMap {
    public Object key;
    public MutableValue state;

    public final boolean contains(Object key) {
        return key == this.key;
    }
}
