package unnamed;

/**
 * Scope in which a placement block places the measured children of one layout, with the layout's
 * width, direction and density. Positions pack x in the high and y in the low 32 bits.
 */
public class PlacementScope {
    public final MeasureScope scope;
    public final int parentWidth;
    // Ruler positions set by the layouts around this one; null when none are set.
    public ResultExtras rulers;

    public PlacementScope(MeasureScope scope, int parentWidth) {
        this.scope = scope;
        this.parentWidth = parentWidth;
    }

    /** Runs a placement block, which is an ActionFunction or an Evaluator. */
    public static void run(Object block, PlacementScope placementScope) {
        if (block instanceof ActionFunction) {
            ((ActionFunction) block).invoke(placementScope);
        } else {
            ((Evaluator) block).invoke(placementScope);
        }
    }

    public static long pack(int x, int y) {
        return ((long) x << 32) | (y & 0xffffffffL);
    }

    public final LayoutDirection getLayoutDirection() {
        return scope.getLayoutDirection();
    }

    /** The position of ruler, or defaultValue when no layout around sets it. */
    public final float getFloat(Object ruler, float defaultValue) {
        Object value = rulers != null ? rulers.values.get(ruler) : null;
        return value != null ? ((Number) value).floatValue() : defaultValue;
    }

    public final int toPx(float dp) {
        return scope.roundToPx(dp);
    }

    public final void place(Placeable placeable, int x, int y, float zIndex) {
        placeable.placeAt(pack(x, y), zIndex, null);
    }

    /** Mirrors x in a right-to-left layout. */
    public final void placeRelative(Placeable placeable, int x, int y) {
        if (getLayoutDirection() == LayoutDirection.Rtl) {
            x = parentWidth - placeable.width - x;
        }
        placeable.placeAt(pack(x, y), 0.0F, null);
    }

    public static void place(PlacementScope scope, Placeable placeable, int x, int y) {
        scope.place(placeable, x, y, 0.0F);
    }

    public static void placeAt(PlacementScope scope, Placeable placeable, long position) {
        placeable.placeAt(position, 0.0F, null);
    }
}
