package unnamed;

/**
 * Stroke scale of a panel's cellular dots: thinner (0.8) while two SIM rows show.
 */
public final class StrokeMetrics {
    public boolean dual;

    public final void update(NetworkSignalDrawable panel, DeviceStatus state) {
        dual = state.isDualSimReady();
    }

    public final float scaleFor(NetworkSignalDrawable panel) {
        return dual ? 0.8F : 1.0F;
    }
}
