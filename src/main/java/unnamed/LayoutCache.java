package unnamed;

import java.util.Arrays;

/**
 * The sampled outline of a OutlinePathGeometry with exclusion rectangles cut out. While dirty, the
 * shape draws and measures these points instead of its analytic path. Per point: ptX/ptY, the
 * running length along the cut path (lengths), the distance on the uncut shape (segT), and
 * segFlags, which marks the first point of a contour. The visible and cut runs are the segments:
 * their start and end distances on the uncut shape (segX, segY) and whether they show.
 */
public final class LayoutCache {
    /** Samples over the whole outline. */
    private static final int STEPS = 128;

    public boolean dirty;
    public int size;
    public int lastIndex;
    public float[] ptX;
    public float[] ptY;
    public float[] lengths;
    public float[] segT;
    public float[] segAngles;
    public boolean[] segFlags;
    public float[] segX;
    public float[] segY;
    public boolean[] segVisible = new boolean[0];
    public int segmentCount;
    public boolean hasSegments;
    /** The copied source shape of the last rebuild and its key, reused while the key matches. */
    public ObjectTuple cachedSnapshot;

    public final float segmentStart(int index) {
        return segX[index];
    }

    public final float segmentEnd(int index) {
        return segY[index];
    }

    public final boolean segmentVisible(int index) {
        return segVisible[index];
    }

    /** Copies the points into target's cache; a dirty copy then drives target's length and ends. */
    public final void copyTo(OutlinePathGeometry target) {
        LayoutCache other = target.cache;
        if (other == this) {
            return;
        }
        other.dirty = dirty;
        other.size = size;
        other.lastIndex = -1;
        other.ptX = ptX.clone();
        other.ptY = ptY.clone();
        other.lengths = lengths.clone();
        other.segT = segT.clone();
        other.segAngles = segAngles.clone();
        other.segFlags = segFlags.clone();
        other.segX = segX.clone();
        other.segY = segY.clone();
        other.segVisible = segVisible.clone();
        other.segmentCount = segmentCount;
        other.hasSegments = hasSegments;
        if (dirty) {
            target.recomputeCache();
        }
    }

    /**
     * The x (or y) of the cut outline at distance on the uncut shape, interpolated within a
     * contour; a distance inside a cut gap gives the nearest kept point.
     */
    public final float sample(float distance, boolean x) {
        int count = size;
        if (count == 0) {
            return 0.0F;
        }
        float[] values = x ? ptX : ptY;
        int index = lastIndex >= 0 && lastIndex < count && segT[lastIndex] <= distance ? lastIndex : 0;
        while (index + 1 < count && segT[index + 1] <= distance) {
            index++;
        }
        lastIndex = index;
        if (distance <= segT[index] || index + 1 >= count) {
            return values[index];
        }
        if (segFlags[index + 1]) {
            // In a gap: the nearer of the contour end and the next contour's start.
            return distance - segT[index] <= segT[index + 1] - distance ? values[index] : values[index + 1];
        }
        float span = segT[index + 1] - segT[index];
        float t = span > 0.0F ? (distance - segT[index]) / span : 0.0F;
        return values[index] + (values[index + 1] - values[index]) * t;
    }

    /**
     * Samples shape along its length and drops the points that fall inside any rectangle of rects
     * (left, top, right, bottom per four values) grown by padding. With no non-empty rectangle the
     * cut is cleared. Returns whether the outline changed, so the caller re-reads its length.
     */
    public final boolean rebuild(OutlinePathGeometry shape, float[] rects, float[] deltas, float padding, ObjectTuple snapshot, Object unused) {
        cachedSnapshot = snapshot;
        boolean anyRect = false;
        for (int i = 0; i + 3 < rects.length; i += 4) {
            anyRect |= rects[i + 2] > rects[i] && rects[i + 3] > rects[i + 1];
        }
        if (!anyRect || shape.shapeType == ShapeType.INVALID || !(shape.pathLength > 0.0F)) {
            boolean changed = dirty;
            dirty = false;
            size = 0;
            segmentCount = 0;
            hasSegments = false;
            return changed;
        }
        float total = shape.pathLength;
        float split = shape.isNearlyClosed() ? -1.0F : shape.getArcLength();
        int capacity = STEPS + 3;
        float[] xs = new float[capacity];
        float[] ys = new float[capacity];
        float[] ts = new float[capacity];
        float[] runs = new float[capacity];
        boolean[] starts = new boolean[capacity];
        float[] segStart = new float[capacity];
        float[] segEnd = new float[capacity];
        boolean[] segShown = new boolean[capacity];
        int count = 0;
        int segments = 0;
        float step = total / STEPS;
        boolean previousShown = false;
        float previousDistance = 0.0F;
        for (int k = 0; k <= STEPS + 1; k++) {
            float distance;
            boolean contourStart;
            if (split > 0.0F && split < total) {
                // The split point closes the first contour and opens the second.
                int before = (int) Math.ceil(split / step);
                distance = k <= before ? Math.min(k * step, split) : Math.min((k - 1) * step, total);
                contourStart = k == 0 || k == before + 1;
                if (k == before + 1) {
                    // Just past the split, so the point lies on the second contour.
                    distance = Math.nextUp(split);
                }
            } else {
                if (k > STEPS) {
                    break;
                }
                distance = k * step;
                contourStart = k == 0;
            }
            float px = shape.getXAt(distance);
            float py = shape.getYAt(distance);
            boolean shown = true;
            for (int i = 0; i + 3 < rects.length; i += 4) {
                if (rects[i + 2] > rects[i] && rects[i + 3] > rects[i + 1]
                        && px >= rects[i] - padding && px <= rects[i + 2] + padding
                        && py >= rects[i + 1] - padding && py <= rects[i + 3] + padding) {
                    shown = false;
                    break;
                }
            }
            if (contourStart || shown != previousShown) {
                if (segments > 0) {
                    segEnd[segments - 1] = contourStart ? previousDistance : distance;
                }
                segStart[segments] = distance;
                segShown[segments] = shown;
                segments++;
            }
            if (shown) {
                boolean first = count == 0 || contourStart || !previousShown;
                xs[count] = px;
                ys[count] = py;
                ts[count] = distance;
                starts[count] = first;
                runs[count] = count == 0 ? 0.0F
                        : runs[count - 1] + (first ? 0.0F : (float) Math.hypot(px - xs[count - 1], py - ys[count - 1]));
                count++;
            }
            previousShown = shown;
            previousDistance = distance;
        }
        if (segments > 0) {
            segEnd[segments - 1] = total;
        }
        boolean changed = !dirty || count != size
                || !Arrays.equals(Arrays.copyOf(xs, count), Arrays.copyOf(ptX, Math.min(size, ptX.length)))
                || !Arrays.equals(Arrays.copyOf(ys, count), Arrays.copyOf(ptY, Math.min(size, ptY.length)));
        dirty = true;
        size = count;
        lastIndex = -1;
        ptX = xs;
        ptY = ys;
        segT = ts;
        lengths = runs;
        segFlags = starts;
        segX = segStart;
        segY = segEnd;
        segVisible = segShown;
        segmentCount = segments;
        hasSegments = segments > 0;
        return changed;
    }
}
