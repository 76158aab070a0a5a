package unnamed;

/** A local value spec: the factory of its default value. */
public final class ValueSpec {
    public final Dispatcher2 defaultFactory;

    public ValueSpec(Dispatcher2 defaultFactory) {
        this.defaultFactory = defaultFactory;
    }
}
