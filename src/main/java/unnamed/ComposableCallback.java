package unnamed;

/**
 * Composable content called with (composer, changed).
 */
public interface ComposableCallback extends CoroutineScope {
}
