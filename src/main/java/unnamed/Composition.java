package unnamed;

/**
 * Composable content handed into a popup or label, invoked with (composer, changed).
 */
public interface Composition extends CoroutineScope {
}
