package unnamed;

/**
 * Composable content with one argument, called as apply(argument, composer, changed).
 */
public interface Invocable extends TripleArgLambda {
    default Object apply(Object argument, Composer composer, int changed) {
        return invoke(argument, composer, changed);
    }
}
