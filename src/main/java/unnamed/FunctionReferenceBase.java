package unnamed;

/**
 * Reference to method name (JVM signature signature) of owner, bound to receiver, taking arity
 * arguments. References to the same method of the same receiver are equal.
 */
public abstract class FunctionReferenceBase implements FunctionIdentity, FunctionObject, ActionFunction {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int flags;

    public FunctionReferenceBase(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.flags = flags;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FunctionReferenceBase)) {
            return false;
        }
        FunctionReferenceBase that = (FunctionReferenceBase) other;
        return this.owner.equals(that.owner) && this.name.equals(that.name) && this.signature.equals(that.signature)
                && this.flags == that.flags && this.arity == that.arity && Comparisons.areEqual(this.receiver, that.receiver);
    }

    @Override
    public int hashCode() {
        return (this.owner.hashCode() * 31 + this.name.hashCode()) * 31 + this.signature.hashCode();
    }

    @Override
    public String toString() {
        return "function " + this.name + " (Kotlin reflection is not available)";
    }
}
