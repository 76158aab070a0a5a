package unnamed;

/**
 * Two-argument function, e.g. a composable content lambda taking the composer and its changed
 * flags.
 */
public interface TwoArgLambda {
    Object invoke(Object first, Object second);
}
