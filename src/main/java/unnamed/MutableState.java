package unnamed;

/**
 * A state that can be written.
 */
public interface MutableState extends ValueProvider {
    void setValue(Object value);
}
