package unnamed;

/**
 * MethodReference under the name its callers use.
 */
public final class NoArgActionHandler extends MethodReference {
    public NoArgActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }
}
