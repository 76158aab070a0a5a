package unnamed;

/**
 * Two-argument function; a suspend lambda takes its receiver and its completion.
 */
public interface BinaryFunction {
    Object invoke(Object first, Object second);
}
