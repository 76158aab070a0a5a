package unnamed;

/**
 * Two-argument function, e.g. composable content taking the composer and its changed flags, or a
 * suspend block taking its scope and completion. CoroutineScope under the name its callers use.
 */
public interface BiActionFunction extends CoroutineScope {
}
