package unnamed;

/**
 * How far a scroll container scrolls to bring an item into view: not at all when the item is
 * fully visible, else the least distance that shows it, or its start when it is larger than the
 * container.
 */
public final class DefaultProfile {
    public static final DefaultProfile VALUE = new DefaultProfile();

    public final float scrollDistance(float offset, float size, float containerSize) {
        float trailingEdge = offset + size;
        if (offset >= 0.0F && trailingEdge <= containerSize) {
            return 0.0F;
        }
        if (offset < 0.0F && trailingEdge > containerSize) {
            return 0.0F;
        }
        if (Math.abs(offset) < Math.abs(trailingEdge - containerSize) || size > containerSize) {
            return offset;
        }
        return trailingEdge - containerSize;
    }
}
