package unnamed;

import java.util.Arrays;

/**
 * Hits of one hit test, outermost first. Each hit keeps a packed distance: the distance to the
 * pointer as float bits in the high half (negative inside the bounds), bit 0 set when the hit is in
 * a drawn layer, bit 1 set when it was only within the expanded touch bounds. index is the depth
 * being tested; hits after it belong to the subtree being tested.
 */
public final class HitResult {
    public Object[] values = new Object[16];
    public long[] distances = new long[16];
    public int index = -1;
    public int size;

    public static long pack(float distance, boolean inLayer, boolean expanded) {
        return ((long) Float.floatToRawIntBits(distance) << 32) | (inLayer ? 1L : 0L) | (expanded ? 2L : 0L);
    }

    /** Records a hit one level deeper than index, drops deeper hits, and returns the earlier index to restore. */
    public final int push(Object node, float distance, boolean inLayer, boolean expanded) {
        int previous = index;
        index++;
        if (index >= values.length) {
            values = Arrays.copyOf(values, values.length * 2);
            distances = Arrays.copyOf(distances, distances.length * 2);
        }
        values[index] = node;
        distances[index] = pack(distance, inLayer, expanded);
        for (int i = index + 1; i < size; i++) {
            values[i] = null;
        }
        size = index + 1;
        return previous;
    }

    /** The best hit below index: a layer hit over one outside a layer, then the nearest. */
    public final long bestDistance() {
        long best = pack(Float.POSITIVE_INFINITY, false, false);
        for (int i = index + 1; i < size; i++) {
            long distance = distances[i];
            if (isBetter(distance, best)) {
                best = distance;
            }
            if (Float.intBitsToFloat((int) (best >> 32)) < 0.0F && (best & 1L) != 0 && (best & 2L) == 0) {
                return best;
            }
        }
        return best;
    }

    private static boolean isBetter(long distance, long best) {
        boolean inLayer = (distance & 1L) != 0;
        boolean bestInLayer = (best & 1L) != 0;
        if (inLayer != bestInLayer) {
            return inLayer;
        }
        return Float.intBitsToFloat((int) (distance >> 32)) < Float.intBitsToFloat((int) (best >> 32));
    }
}
