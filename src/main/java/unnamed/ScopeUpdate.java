package unnamed;

/**
 * Another name of the restart scope; RecomposeScope is the one implementation.
 */
public abstract class ScopeUpdate extends RecomposeScopeBase {
}
