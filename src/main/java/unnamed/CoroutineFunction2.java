package unnamed;

/**
 * BinaryFunction under the name suspend lambdas use.
 */
public interface CoroutineFunction2 extends BinaryFunction {
}
