package unnamed;

/**
 * MethodReference under the name its callers use.
 */
public final class FlushReference extends MethodReference {
    public FlushReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags, kind);
    }
}
