package unnamed;

/**
 * Three-argument function, e.g. scoped composable content taking the scope, the composer and its
 * changed flags, or a suspend lambda taking its receiver, an argument and its completion.
 */
public interface TripleArgLambda {
    Object invoke(Object first, Object second, Object third);
}
