package unnamed;

/**
 * BinaryFunction under the name suspend lambdas use.
 */
public interface SuspendBinaryFunction extends BinaryFunction {
}
