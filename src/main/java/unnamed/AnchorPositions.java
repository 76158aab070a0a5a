package unnamed;

import java.util.HashMap;

/**
 * Laid-out anchors: the start and end position of each key, whether a key has one, and whether the
 * layout is done (field i).
 */
public final class AnchorPositions {
    public final HashMap starts = new HashMap();
    public final HashMap ends = new HashMap();
    public boolean i;

    public final void put(AnchorKey key, float start, float end) {
        this.starts.put(key, start);
        this.ends.put(key, end);
    }

    public final float startOf(AnchorKey key) {
        Object start = this.starts.get(key);
        return start != null ? (Float) start : Float.NaN;
    }

    public final float endOf(AnchorKey key) {
        Object end = this.ends.get(key);
        return end != null ? (Float) end : Float.NaN;
    }

    public final boolean hasAnchor(AnchorKey key) {
        return this.starts.containsKey(key);
    }
}
