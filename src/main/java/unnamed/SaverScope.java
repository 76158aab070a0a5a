package unnamed;

/**
 * Where saved values go: tells whether a value can be held as it is.
 */
public interface SaverScope {
    boolean canBeSaved(Object value);
}
