package unnamed;

public final class ChartStyleLambda implements TwoArgLambda {
    public boolean flag;
    public Combinable color;
    public float width;
    public long start;
    public long end;
    public boolean enabled;

    @Override
    public final Object invoke(Object composer, Object i) {
        // Replays GlassIndicator with the captured fields. The second argument i is ignored,
        // and changed is always updateChangedFlags(1).
        BatteryIndicatorUtils.GlassIndicator(flag, color, width, start, end, enabled, (Composer) composer,
                LayoutUtilsKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
