package unnamed;

/**
 * A view's own alpha while the host dims it. The original alpha is taken again whenever the view's
 * alpha is no longer the one last set here, so changes made by others are kept.
 */
public final class AlphaState {
    public boolean hasOriginal;
    public float original;
    public float lastSet;

    /** Records the original alpha if needed and returns how far current is above it. */
    public final float baseAlpha(float current) {
        if (!hasOriginal || current != lastSet) {
            original = current;
            hasOriginal = true;
        }
        return current - original;
    }

    /** The original alpha moved by delta; it becomes the alpha last set. */
    public final float blend(float current, float delta) {
        lastSet = original + delta;
        return lastSet;
    }

    /** The original alpha, unless someone else changed the view's alpha since. */
    public final float restore(float current) {
        return hasOriginal && current == lastSet ? original : current;
    }
}
