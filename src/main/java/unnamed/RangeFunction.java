package unnamed;

/**
 * Three-argument function, e.g. scoped composable content taking the scope, the composer and
 * its changed flags.
 */
public interface RangeFunction {
    Object invoke(Object first, Object second, Object third);
}
