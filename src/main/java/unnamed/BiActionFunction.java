package unnamed;

/**
 * Composable function of the composer and its changed flags.
 */
public interface BiActionFunction {
    Object invoke(Composer composer, int changed);
}
