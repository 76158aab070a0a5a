package unnamed;

/**
 * A value given to a composition local for the content below it.
 */
public final class ProvidedEntry {
    public final Object local;
    public final Object value;

    public ProvidedEntry(Object local, Object value) {
        this.local = local;
        this.value = value;
    }
}
