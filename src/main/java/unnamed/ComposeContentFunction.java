/*
 * Holds every argument of one Comparisons.popupContent call in public fields and replays that call
 * when invoked with a Composer and an int. invoke copies the fields into locals, casts the first
 * argument to Composer, unboxes the second only to check its type, and passes the stored changed
 * and changedFlags words through LayoutUtilsKt.updateChangedFlags. The fields must be filled
 * before invoke runs, and the object keeps no other state.
 */
package unnamed;

public final class ComposeContentFunction implements CoroutineScope {
    public Combinable modifier;
    public boolean enabled;
    public float elevation;
    public NoArgFunction colors;
    public GlassStyle shape;
    public PopupMaterial border;
    public PopupMaterial interactionSource;
    public long duration;
    public GlassShape contentPadding;
    public float tonalElevation;
    public PopupStroke textStyle;
    public GlassShadow backgroundColor;
    public Combinable fontFamily;
    public boolean checked;
    public SelectionState selectedState;
    public Boolean indeterminate;
    /**
     * Stored Composition passed to popupContent just ahead of the live Composer; it is separate
     * from the Composer received in invoke.
     */
    public Composition composer;
    public int changed;
    public int changedFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Combinable modifier = this.modifier;
        boolean enabled = this.enabled;
        float elevation = this.elevation;
        NoArgFunction colors = this.colors;
        GlassStyle shape = this.shape;
        PopupMaterial border = this.border;
        PopupMaterial interactionSource = this.interactionSource;
        long duration = this.duration;
        GlassShape contentPadding = this.contentPadding;
        float tonalElevation = this.tonalElevation;
        PopupStroke textStyle = this.textStyle;
        GlassShadow backgroundColor = this.backgroundColor;
        Combinable fontFamily = this.fontFamily;
        boolean checked = this.checked;
        SelectionState selectedState = this.selectedState;
        Boolean indeterminate = this.indeterminate;
        Composition composition = this.composer;
        int changed = this.changed;
        int changedFlags = this.changedFlags;
        // A first argument that is not a Composer, or a second that is not a Number, fails with
        // ClassCastException before popupContent is reached.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only the first flags word gets bit 0 forced on before updateChangedFlags; changedFlags is
        // encoded as stored.
        Comparisons.popupContent(modifier, enabled, elevation, colors, shape, border, interactionSource, duration,
                contentPadding, tonalElevation, textStyle, backgroundColor, fontFamily, checked, selectedState,
                indeterminate, composition, composer, LayoutUtilsKt.updateChangedFlags(changed | 1),
                LayoutUtilsKt.updateChangedFlags(changedFlags));
        return Unit.INSTANCE;
    }
}
