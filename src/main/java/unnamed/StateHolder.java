package unnamed;

/**
 * A readable and writable state value; reads inside a composition subscribe to it.
 */
public interface StateHolder {
    Object getValue();

    void setValue(Object value);
}
