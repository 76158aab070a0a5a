/*
 * A ScopeBase that also hands out a ScopeNode through getScope().
 */
package unnamed;

public interface ScopeProvider extends ScopeBase {
    ScopeNode getScope();
}
