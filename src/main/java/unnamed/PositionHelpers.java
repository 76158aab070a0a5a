package unnamed;

/** Where an icon stands at the start edge of its view. */
public final class PositionHelpers {
    private PositionHelpers() {
    }

    /** x of an icon of size at the start: the left edge, or the right edge in RTL; then offsetX. */
    public static float computeStartX(float viewWidth, float size, boolean rtl, float offsetX) {
        return (rtl ? viewWidth - size : 0.0F) + offsetX;
    }
}
