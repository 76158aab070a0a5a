package unnamed;

/**
 * The base of the classes that bind a value to its target.
 */
public abstract class BaseBinding {
}
