package unnamed;

/**
 * Takes a new value: a writable state.
 */
public interface ValueSink {
    void setValue(Object value);
}
