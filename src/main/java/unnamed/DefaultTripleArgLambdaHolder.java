/*
 * Publishes the shared DefaultTripleArgLambda instance as DEFAULT once ListUtils.checkArity has
 * been run on it with 3.
 */
package unnamed;

public abstract class DefaultTripleArgLambdaHolder {
    public static final TripleArgLambda DEFAULT;

    static {
        DefaultTripleArgLambda instance = DefaultTripleArgLambda.INSTANCE;
        ListUtils.checkArity(3, instance);
        DEFAULT = instance;
    }
}
