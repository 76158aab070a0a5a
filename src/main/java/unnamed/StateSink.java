package unnamed;

/**
 * A mutable state holder that observers read through getValue; update replaces the value.
 */
public final class StateSink {
    private Object value;
    /** Grows by one on every change, so a reader can tell that the value moved on. */
    public int version;

    public StateSink(Object initial) {
        this.value = initial;
    }

    public final synchronized Object getValue() {
        return this.value;
    }

    public final void setValue(Object newValue) {
        update(null, newValue);
    }

    /**
     * Sets newValue when expected is null or is the current value, and wakes threads waiting on
     * this holder. Returns false when expected did not match.
     */
    public final synchronized boolean update(Object expected, Object newValue) {
        if (expected != null && expected != this.value) {
            return false;
        }
        if (this.value != newValue) {
            this.value = newValue;
            this.version++;
            notifyAll();
        }
        return true;
    }
}
