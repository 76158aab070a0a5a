package unnamed;

public final class ActionLambda implements BiCallback {
    public String title;
    public boolean checked;
    public String subtitle;
    public boolean enabled;
    public ActionFunction onCheckedChange;
    public short changed;
    public byte defaultFlags;

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Bit 0 of changed is always set before encoding. The composer argument must be a
        // Composer.
        ThemedComponents.toggleRow(this.title, this.checked, this.subtitle, this.enabled, this.onCheckedChange, (Composer) composer, LayoutUtilsKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
