package unnamed;

/** An item held by a scope's state. */
public interface ScopeItem {
}
