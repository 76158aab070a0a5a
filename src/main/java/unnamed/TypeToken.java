package unnamed;

/**
 * A class as a value.
 */
public interface TypeToken {
    Class getJavaClass();
}
