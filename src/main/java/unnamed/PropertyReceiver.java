package unnamed;

/** Receives properties by key. */
public interface PropertyReceiver {
    void set(PropertyKey key, Object value);
}
