package unnamed;

/**
 * A value computed on first use; LazyValue is the one implementation.
 */
public interface r11 {
    Object getValue();
}
