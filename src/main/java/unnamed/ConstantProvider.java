package unnamed;

/** A shared constant of ComposeHelpers, tagged by kind. */
public final class ConstantProvider {
    public final byte kind;

    public ConstantProvider(byte kind) {
        this.kind = kind;
    }
}
