package unnamed;

/**
 * Another name of the restart scope; RecomposeScope is the one implementation.
 */
public abstract class ScopeHandle extends RecomposeHandle {
}
