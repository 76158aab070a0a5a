package unnamed;

/** Key of a property set on a property receiver; name is what it prints as. */
public final class PropertyKey {
    public final String name;

    public PropertyKey(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return "PropertyKey: " + name;
    }
}
