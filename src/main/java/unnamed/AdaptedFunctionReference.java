package unnamed;

/**
 * A reference to a function adapted for another signature; equal to a reference to the same
 * function of the same receiver.
 */
public final class AdaptedFunctionReference extends FunctionReferenceBase implements FunctionMarker {
    public AdaptedFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
