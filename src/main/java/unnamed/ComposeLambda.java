package unnamed;

public final class ComposeLambda implements ComposableCallback {
    public NoArgFunction content;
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
        NoArgFunction content = this.content;
        short flags = this.flags;
        byte mode = this.mode;
        Composer composer = (Composer) it;
        // The captured fields are passed on to shapedButton. The low bit of flags is set before
        // updateChangedFlags.
        ThemedComponents.shapedButton(tag, enabled, visible, content, composer, LayoutUtilsKt.updateChangedFlags(flags | 1), mode);
        return Unit.INSTANCE;
    }
}
