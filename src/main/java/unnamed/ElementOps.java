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

    /** A cancellable continuation that resumes delegate, for a suspension point of delegate's frame. */
    public static final SuspendedContinuation reusableContinuation(Continuation2 delegate) {
        return new SuspendedContinuation(delegate);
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

    /**
     * Index of key (with hash) in set, found by binary search on the sorted hashes and then among
     * equal hashes; when absent, ~ the index to insert at.
     */
    public static final int findIndex(ArraySet set, Object key, int hash) {
        int size = set.size;
        if (size == 0) {
            return ~0;
        }
        int[] hashes = set.hashes;
        Object[] values = set.values;
        int index = ComposeHelpers.binarySearchInt(hashes, size, hash);
        if (index < 0 || java.util.Objects.equals(key, values[index])) {
            return index;
        }
        int end = index + 1;
        for (; end < size && hashes[end] == hash; end++) {
            if (java.util.Objects.equals(key, values[end])) {
                return end;
            }
        }
        for (int i = index - 1; i >= 0 && hashes[i] == hash; i--) {
            if (java.util.Objects.equals(key, values[i])) {
                return i;
            }
        }
        return ~end;
    }

    /** Whether the node's layout is not placed, so it shows nothing. */
    public static final boolean isInvisible(SemanticsItem item) {
        return !item.layoutNode.isPlaced();
    }

    public static final float luminance(long color) {
        return ColorMath.luminance(color);
    }

    public static final Combinable graphicsLayer(Combinable modifier, Block block) {
        return ModifierFactory.graphicsLayer(modifier, block);
    }

    public static final Combinable drawBehind(Combinable modifier, Block block) {
        return ModifierFactory.decorate(modifier, block);
    }

    /** A packed colour from its channels in space. */
    public static final long packColor(float red, float green, float blue, float alpha, android.graphics.ColorSpace space) {
        return ColorPacking.pack(red, green, blue, alpha, space);
    }

    /**
     * modifier in a graphics layer: scaled by scaleX and scaleY (1 where defaults bits 1 and 2
     * are set), at alpha, clipped when clip is set; shape is the caller's.
     */
    public static final Combinable layered(Combinable modifier, float scaleX, float scaleY, float alpha, Object shape, boolean clip, int defaults) {
        return ModifierFactory.graphicsLayer(modifier, new Block() {
            @Override
            public Object invoke(Object scope) {
                LayerScope layer = (LayerScope) scope;
                layer.scaleX = (defaults & 1) != 0 ? 1.0F : scaleX;
                layer.scaleY = (defaults & 2) != 0 ? 1.0F : scaleY;
                layer.alpha = alpha;
                layer.clip = clip;
                return Unit.INSTANCE;
            }
        });
    }

    /** A spacer: an empty node sized by modifier (none where bit 1 of defaults is set). */
    public static final void render(Combinable modifier, Composer composer, int changed, int defaults) {
        BoxHelpers.box((defaults & 1) != 0 ? NoOpModifier.INSTANCE : modifier, composer, changed);
    }
}
