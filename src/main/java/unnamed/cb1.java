package unnamed;

/**
 * Where saved values go: tells whether a value can be held as it is.
 */
public interface cb1 {
    boolean canBeSaved(Object value);
}
