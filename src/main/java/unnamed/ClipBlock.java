package unnamed;

/** The layer block of an enter/exit size change (kind 1): clips to the provider's shape unless disabled. */
public final class ClipBlock implements ActionFunction {
    public final byte kind;
    public boolean disabled;
    public NodeFactory provider;

    public ClipBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object scope) {
        ((LayerScope) scope).setClip(!this.disabled);
        return Unit.INSTANCE;
    }
}
