package unnamed;

/**
 * Takes an int.
 */
public interface IntCallback {
    void call(int value);
}
