package unnamed;

/** A semantics node, giving its configuration. */
public interface SemanticsEntry {
    ScopeNode getConfig();
}
