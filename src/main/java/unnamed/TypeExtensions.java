package unnamed;

/**
 * Checks that a function object takes arity parameters before it is called as such.
 */
public final class TypeExtensions {
    private TypeExtensions() {
    }

    public static void checkArity(int arity, Object function) {
        if (function instanceof ArityOwner && ((ArityOwner) function).getType() != arity) {
            throw new ClassCastException(function.getClass().getName() + " cannot be cast to a function of " + arity + " parameters");
        }
    }
}
