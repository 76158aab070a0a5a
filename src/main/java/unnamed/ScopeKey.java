package unnamed;

/** Key of a value in a semantics configuration's scope values. */
public final class ScopeKey {
    public final String name;

    public ScopeKey(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return "ScopeKey: " + name;
    }
}
