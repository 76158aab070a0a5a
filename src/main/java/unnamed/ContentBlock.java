package unnamed;

/**
 * Composable content block, run with the composer and its changed flags. CoroutineScope under
 * the name its callers use.
 */
public interface ContentBlock extends CoroutineScope {
}
