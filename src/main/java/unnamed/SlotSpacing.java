package unnamed;

/**
 * The gap between the preview's indicators: 4 dp.
 */
public abstract class SlotSpacing {
    public static final void apply(SlotMetrics slots, float density) {
        slots.gap = 4.0F * density;
    }
}
