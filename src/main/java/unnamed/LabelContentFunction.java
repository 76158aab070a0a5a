/*
 * Replays one LabelContentKt.labelContent call from stored fields when invoked with a Composer and
 * an int, setting bit 0 of changed before LayoutUtilsKt.updateChangedFlags; the int is only
 * type-checked, and the result is always Unit.
 */
package unnamed;

public final class LabelContentFunction implements CoroutineScope {
    public boolean enabled;
    public Combinable modifier;
    public float progress;
    public Combinable style;
    public Composition composer;
    public int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean enabled = this.enabled;
        final Combinable modifier = this.modifier;
        final float progress = this.progress;
        final Combinable combinable = this.style;
        final Composition composition = this.composer;
        final int changed = this.changed;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        LabelContentKt.labelContent(enabled, modifier, progress, combinable, composition, composer,
                LayoutUtilsKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
