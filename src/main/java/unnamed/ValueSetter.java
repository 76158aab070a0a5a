package unnamed;

/**
 * Sets a slider to a value, as the accessibility set-value action does; returns whether it took.
 */
public interface ValueSetter {
    boolean setValue(float value);
}
