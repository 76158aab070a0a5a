package unnamed;

// Re-invokes titleText with the captured arguments.
public final class DeferredCallAction implements TwoArgFunction {
    public byte mode;
    public String name;
    public Combinable owner;
    public int flags;

    /**
     * The changed argument is only null-checked. flags gets its low bit set before passing through
     * LayoutUtilsKt.updateChangedFlags.
     */
    @Override
    public final Object e(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        ((Integer) changed).getClass();
        ThemedComponents.titleText(name, owner, composer, LayoutUtilsKt.updateChangedFlags(flags | 1), mode);
        return UnitAlias.a;
    }
}
