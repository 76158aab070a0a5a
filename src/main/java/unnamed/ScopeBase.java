package unnamed;

/**
 * A node that scopes lookups to the place it is attached; ScopeNode is the semantics one.
 */
public interface ScopeBase {
}
