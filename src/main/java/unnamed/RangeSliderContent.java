/*
 * Captures every argument of one RangeSliderLayout.render call and replays that call when invoked
 * with a Composer, returning UnitValue.
 */
package unnamed;

public final class RangeSliderContent implements BiCallback {
    public float value;
    public Evaluator colors;
    public Combinable modifier;
    public boolean enabled;
    public FloatRange range;
    public int steps;
    public NoArgFunction interactions;
    public float thumbSize;
    public SliderShape shape;
    public SliderTrack track;
    public float trackHeight;
    public int flags;
    public short style;

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The changed argument is ignored. The stored flags, with bit 0 set, go through
        // updateChangedFlags, and style is passed unchanged.
        RangeSliderLayout.render(value, colors, modifier, enabled, range, steps, interactions, thumbSize, shape, track, trackHeight, (Composer) composer, LayoutUtilsKt.updateChangedFlags(flags | 1), style);
        return UnitValue.INSTANCE;
    }
}
