package unnamed;

/**
 * Restart block of BatteryIndicatorUtils.GlassIndicator.
 */
public final class IndicatorRestart implements CoroutineScope {
    public boolean selected;
    public Combinable modifier;
    public float width;
    public long idleColor;
    public long selectedColor;
    public boolean animatePress;

    @Override
    public final Object invoke(Object composer, Object changed) {
        BatteryIndicatorUtils.GlassIndicator(selected, modifier, width, idleColor, selectedColor, animatePress, (Composer) composer,
                LayoutUtilsKt.mortonEncode(1));
        return Unit.INSTANCE;
    }
}
