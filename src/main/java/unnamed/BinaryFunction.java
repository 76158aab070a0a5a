package unnamed;

/**
 * Two-argument function; a suspend lambda takes its receiver and its completion. CoroutineScope
 * under the name its callers use.
 */
public interface BinaryFunction extends CoroutineScope {
}
