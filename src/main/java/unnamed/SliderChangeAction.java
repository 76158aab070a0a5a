package unnamed;

/**
 * Kind 9: the expansion animation slider previews its value: blur on, radius the percent as a
 * fraction (45 gives 0.45).
 */
public final class SliderChangeAction implements Evaluator {
    public final byte kind;
    public ThemeSettings host;

    public SliderChangeAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object percent) {
        host.blurEnabled.setValue(Boolean.TRUE);
        host.blurRadius.setFloatValue(UtilityHelpers.clamp01(((Number) percent).intValue() / 100.0F));
        return Unit.INSTANCE;
    }
}
