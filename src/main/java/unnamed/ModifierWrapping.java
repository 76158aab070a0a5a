package unnamed;

/**
 * Resolves a modifier for the node being composed. Elements are used as they are, since no element
 * of this app needs composing first.
 */
public final class ModifierWrapping {
    public static Combinable wrapContent(Composer composer, Combinable modifier) {
        return modifier;
    }
}
