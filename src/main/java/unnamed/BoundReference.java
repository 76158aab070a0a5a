package unnamed;

/**
 * Function reference bound to its receiver; subclasses give invoke.
 */
public abstract class BoundReference extends FunctionReferenceBase {
    public BoundReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
