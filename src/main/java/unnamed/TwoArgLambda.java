package unnamed;

/**
 * Two-argument function, e.g. composable content taking the composer and its changed flags.
 * CoroutineScope under the name its callers use.
 */
public interface TwoArgLambda extends CoroutineScope {
}
