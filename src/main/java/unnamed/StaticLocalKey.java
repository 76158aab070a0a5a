package unnamed;

/**
 * The key of a composition local whose value rarely changes.
 */
public final class StaticLocalKey extends LocalKey {
    public StaticLocalKey(NoArgFunction factory) {
        super(factory);
    }
}
