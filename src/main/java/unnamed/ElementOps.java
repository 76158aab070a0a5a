package unnamed;

/**
 * Operations on coroutine-context elements: joining, lookup by key and removal by key.
 */
public abstract class ElementOps {
    public static final CoroutineContext plus(CoroutineContext left, CoroutineContext right) {
        if (right == EmptyContext.INSTANCE || right == left) {
            return left;
        }
        return left == EmptyContext.INSTANCE ? right : new CoroutineContext.Combined(left, right);
    }

    public static final Element get(Element element, ElementKey key) {
        return element.getKey() == key ? element : null;
    }

    public static final CoroutineContext minusKey(Element element, ElementKey key) {
        return element.getKey() == key ? EmptyContext.INSTANCE : element;
    }

    /** The array index of a status icon slot. */
    public static final int indexOf(SlotKind kind) {
        return kind.ordinal();
    }

    /**
     * An sRGB colour packed as ARGB in the high 32 bits, from channels in 0..1 (clamped). Bit 4 of
     * mask says the colour space was left at its default, sRGB, the only space built here.
     */
    public static final long c(float red, float green, float blue, float alpha, int mask) {
        int argb = channel(alpha) << 24 | channel(red) << 16 | channel(green) << 8 | channel(blue);
        return (long) argb << 32;
    }

    private static int channel(float value) {
        return (int) (Math.max(0.0F, Math.min(1.0F, value)) * 255.0F + 0.5F);
    }
}
