package unnamed;

/**
 * Composable content called with (composer, changed).
 */
public interface BiCallback extends CoroutineScope {
}
