package unnamed;

/**
 * The key of a composition local whose value rarely changes.
 */
public final class StaticLocalKey extends LocalKey {
    public StaticLocalKey(Dispatcher2 factory) {
        super(factory);
    }
}
