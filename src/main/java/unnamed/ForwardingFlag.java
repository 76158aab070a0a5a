package unnamed;

/** A shared constant flag. */
public final class ForwardingFlag {
    public final boolean value;

    public ForwardingFlag(boolean value) {
        this.value = value;
    }
}
