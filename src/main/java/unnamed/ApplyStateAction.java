/*
 * Stores the ten arguments of a ThemeComponents.TabItem call in public fields and replays that
 * call, returning Unit, each time it is invoked with a composer.
 */
package unnamed;

public final class ApplyStateAction implements TwoArgFunction {
    public String text;
    public int index;
    public GlassNavigationItem item;
    public Evaluator onItem;
    public boolean enabled;
    public NoArgFunction onAction;
    public ColorTheme mode;
    public NoArgFunction onSecondaryAction;
    public CoroutineScope firstSlot;
    public CoroutineScope secondSlot;

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The incoming changed value is only cast and is not forwarded; TabItem receives flags
        // that updateChangedFlags computes from a fixed constant.
        ThemeComponents.TabItem(this.text, this.index, this.item, this.onItem, this.enabled, this.onAction, this.mode, this.onSecondaryAction, this.firstSlot, this.secondSlot, (Composer) composer, LayoutUtilsKt.updateChangedFlags(905970049));
        return Unit.INSTANCE;
    }
}
