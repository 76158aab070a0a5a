package unnamed;

/**
 * Marks an object that is a function, such as a lambda or a function reference.
 */
public interface FunctionObject {
}
