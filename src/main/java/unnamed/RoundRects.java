package unnamed;

public final class RoundRects {
    private RoundRects() {}

    // A rounded rectangle with one packed radius at every corner.
    public static RoundedRect of(float left, float top, float right, float bottom, long radius) {
        return new RoundedRect(left, top, right, bottom, radius, radius, radius, radius);
    }
}
