package unnamed;

/** Reference to a delegated semantics property, by owner and name. */
public final class PropertyRef {
    public final String owner;
    public final String name;

    public PropertyRef(String owner, String name) {
        this.owner = owner;
        this.name = name;
    }

    @Override
    public final String toString() {
        return "property " + name + " (" + owner + ')';
    }
}
