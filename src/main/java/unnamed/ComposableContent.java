/*
 * Captures every argument of one ArrangeUtil.button call so the call can be replayed later. invoke
 * supplies the Composer, rebuilds the changed flags from the stored flags and returns UnitValue.
 */
package unnamed;

public final class ComposableContent implements BiCallback {
    public String label;
    public NoArgFunction modifier;
    public Combinable shape;
    public boolean enabled;
    public float strokeWidth;
    public float minSize;
    public float radius;
    public ButtonColors colors;
    public EdgeValues border;
    public BrushSpec elevation;
    public int flags;
    public short style;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The incoming changed argument is not used. Instead flags | 1 goes through
        // updateChangedFlags, so bit 0 is always set before the call.
        ArrangeUtil.button(label, modifier, shape, enabled, strokeWidth, minSize, radius, colors, border, elevation, (Composer) composer, LayoutUtilsKt.updateChangedFlags(flags | 1), style);
        return UnitValue.INSTANCE;
    }
}
