package unnamed;

/**
 * Remembers composable content under a key, so the same lambda object is handed on across
 * recompositions and only its block is replaced.
 */
public abstract class ComposableLambdas {
    public static final ComposableBlock lambda(int key, Object block, Composer composer) {
        composer.startReplaceGroup(key);
        Object value = composer.rememberedValue();
        ComposableBlock lambda;
        if (value == Composer.EMPTY) {
            lambda = new ComposableBlock(key, true, block);
            composer.updateRememberedValue(lambda);
        } else {
            lambda = (ComposableBlock) value;
            lambda.update(block);
        }
        composer.endGroup(false);
        return lambda;
    }

    public static final ComposableBlock rememberLambda(int key, Object block, Composer composer) {
        return lambda(key, block, composer);
    }
}
