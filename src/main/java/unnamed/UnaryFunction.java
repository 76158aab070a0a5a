package unnamed;

/**
 * One-argument function.
 */
public interface UnaryFunction {
    Object invoke(Object value);
}
