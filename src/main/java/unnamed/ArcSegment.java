package unnamed;

/**
 * Where the Wi-Fi icon is drawn: its centre and its width, in px.
 */
public final class ArcSegment {
    public float x;
    public float y;
    public float width;

    public final float length() {
        return width;
    }
}
