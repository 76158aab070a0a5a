package unnamed;

public final class ComposeLambda implements ComposableCallback {
    public Supplier content;
    public boolean enabled;
    public short flags;
    public byte mode;
    public String tag;
    public boolean visible;

    @Override
    public final Object invoke(Object it, Object value) {
        String tag = this.tag;
        boolean enabled = this.enabled;
        boolean visible = this.visible;
        Supplier content = this.content;
        short flags = this.flags;
        byte mode = this.mode;
        GroupComposer composer = (GroupComposer) it;
        // The captured fields are passed on to shapedButton. The low bit of flags is set before
        // mortonEncode.
        ThemedComponents.shapedButton(tag, enabled, visible, content, composer, RangeUtil.mortonEncode(flags | 1), mode);
        return EmptyResult.INSTANCE;
    }
}
