package unnamed;

/**
 * Keeps every argument of one EntryRow.render call so the row can be rendered again with whatever
 * composer is passed in.
 */
public final class CachedParams implements BiCallback {
    public boolean active;
    public String label;
    public Combinable shape;
    public float top;
    public boolean flagged;
    public StyleSpec fill;
    public StyleSpec brush;
    public BiCallback next;
    public long startTime;
    public long duration;
    public String title;
    public long offset;
    public long endTime;
    public float right;
    public float bottom;
    public float left;
    public String subtitle;

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        String label = this.label;
        Combinable shape = this.shape;
        boolean flagged = this.flagged;
        long startTime = this.startTime;
        long endTime = this.endTime;
        String title = this.title;
        long duration = this.duration;
        String subtitle = this.subtitle;
        long offset = this.offset;
        BiCallback next = this.next;
        StyleSpec brush = this.brush;
        boolean active = this.active;
        float left = this.left;
        float top = this.top;
        float right = this.right;
        float bottom = this.bottom;
        StyleSpec fill = this.fill;
        Composer composer = (Composer) composerArg;
        ((Integer) changed).intValue();
        EntryRow.render(label, shape, flagged, startTime, endTime, title, duration, subtitle, offset, next, brush, active, left, top, right, bottom, fill, composer, LayoutUtilsKt.updateChangedFlags(805306801));
        return UnitValue.INSTANCE;
    }
}
