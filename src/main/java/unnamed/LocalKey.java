package unnamed;

/**
 * The key of a composition local; a read where none is provided gets the default from factory.
 */
public class LocalKey implements CompositionLocalKey {
    public final NoArgFunction factory;

    public LocalKey(NoArgFunction factory) {
        this.factory = factory;
    }

    public final Object defaultValue() {
        return factory.invoke();
    }

    /** This local given value, for the content below a provider. */
    public final ProvidedEntry provides(Object value) {
        return new ProvidedEntry(this, value);
    }
}
