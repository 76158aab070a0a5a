package unnamed;

/**
 * Arrangement helpers and other shared layout utilities.
 */
public final class ArrangeUtil {
    private ArrangeUtil() {
    }

    /** A state holder starting at initial. */
    public static StateSink stateOf(Object initial) {
        return new StateSink(initial);
    }

    /** Children one after another from the top, and from the start of a row. */
    public static final SpacedArrangement arrangeTop = new SpacedArrangement(0.0f);
    public static final SpacedArrangement arrangeStart = arrangeTop;

    /** Children one after another with space dp between them. */
    public static SpacedArrangement spacedBy(float space) {
        return new SpacedArrangement(space);
    }

    /** The same padding of all dp on every side. */
    public static Combinable padding(Combinable modifier, float all) {
        return modifier.andThen(new PaddingElement(all, all, all, all));
    }

    /**
     * Padding on each side in dp. Bits 1, 2, 4 and 8 of defaults leave start, top, end and bottom
     * at 0.
     */
    public static Combinable paddingEdges(Combinable modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier.andThen(new PaddingElement((defaults & 1) != 0 ? 0.0f : start, (defaults & 2) != 0 ? 0.0f : top,
                (defaults & 4) != 0 ? 0.0f : end, (defaults & 8) != 0 ? 0.0f : bottom));
    }

    /** horizontal dp at the start and end, vertical dp at the top and bottom; bits 1 and 2 of defaults leave them at 0. */
    public static Combinable paddingSymmetric(Combinable modifier, float horizontal, float vertical, int defaults) {
        float h = (defaults & 1) != 0 ? 0.0f : horizontal;
        float v = (defaults & 2) != 0 ? 0.0f : vertical;
        return modifier.andThen(new PaddingElement(h, v, h, v));
    }

    /**
     * Centres the children as a block in totalSize; positions go into outPositions. With reverse
     * the children are laid out from the last one.
     */
    public static void placeCenter(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
        int consumed = 0;
        for (int size : sizes) {
            consumed += size;
        }
        float current = (totalSize - consumed) / 2.0f;
        for (int step = 0; step < sizes.length; step++) {
            int index = reverse ? sizes.length - 1 - step : step;
            outPositions[index] = Math.round(current);
            current += sizes[index];
        }
    }

    /**
     * Puts the first child at the start, the last at the end and equal gaps between; a single child
     * goes to the start, or to the end with reverse.
     */
    public static void placeSpaceBetween(int totalSize, int[] sizes, int[] outPositions, boolean reverse) {
        if (sizes.length == 0) {
            return;
        }
        int consumed = 0;
        for (int size : sizes) {
            consumed += size;
        }
        float gap = (totalSize - consumed) / (float) Math.max(sizes.length - 1, 1);
        float current = reverse && sizes.length == 1 ? gap : 0.0f;
        for (int step = 0; step < sizes.length; step++) {
            int index = reverse ? sizes.length - 1 - step : step;
            outPositions[index] = Math.round(current);
            current += sizes[index] + gap;
        }
    }
}
