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

    /** A packed colour from its channels; the same function as ColorUtil.color. */
    public static final long c(float red, float green, float blue, float alpha, int mask) {
        return ColorUtil.color(red, green, blue, alpha, mask);
    }
}
