package unnamed;

/**
 * Composable content block, run with the composer and its changed flags.
 */
public interface ContentBlock {
    void invoke(Composer composer, int changed);
}
