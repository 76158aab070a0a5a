package unnamed;

/**
 * A state holding an int.
 */
public interface IntStateHolder {
    int getIntValue();
}
