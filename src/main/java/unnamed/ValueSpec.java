package unnamed;

/** A local value spec: the factory of its default value. */
public final class ValueSpec {
    public final NoArgFunction defaultFactory;

    public ValueSpec(NoArgFunction defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
