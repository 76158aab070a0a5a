package unnamed;

import android.graphics.Typeface;

import java.util.List;

/**
 * Clamps and conversions of the percent label and the content offsets.
 */
public abstract class ContextUtil {
    /** Marks a key slot whose entry was removed. */
    public static final Object REMOVED = new SettingsAdapter("REMOVED", (byte) 15);

    /** The right edge (vertical ruler) a badge may reach; where no layout sets it, nothing caps. */
    public static final Ruler MAX_LIMIT = new Ruler(null, (byte) 0);
    /** The top (horizontal ruler) a badge may not rise above; where no layout sets it, nothing floors. */
    public static final Ruler MIN_LIMIT = new Ruler(null, (byte) 1);

    /** A context element that sets thread state while a coroutine of its context runs. */
    public interface ThreadElement {
        /** Installs the state on the current thread and returns the state it replaced. */
        Object updateThreadContext(CoroutineContext context);

        void restoreThreadContext(CoroutineContext context, Object oldState);
    }

    /** The number of thread elements in context. */
    public static final Object e0(KeyedContext context) {
        return ((CoroutineContext) context).fold((count, element) -> element instanceof ThreadElement ? (Integer) count + 1 : count, 0);
    }

    /**
     * Installs the thread elements of context (countOrElement of them, counted when null) and
     * returns what restoreThreadContext puts back: each element with the state it replaced.
     */
    public static final Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        int count = (Integer) (countOrElement != null ? countOrElement : e0(context));
        if (count == 0) {
            return null;
        }
        Object[] saved = new Object[count * 2];
        context.fold((index, element) -> {
            if (!(element instanceof ThreadElement)) {
                return index;
            }
            int i = (Integer) index;
            saved[i] = element;
            saved[i + 1] = ((ThreadElement) element).updateThreadContext(context);
            return i + 2;
        }, 0);
        return saved;
    }

    /** Puts back the thread state that updateThreadContext replaced, last installed first. */
    public static final void restoreThreadContext(CoroutineContext context, Object oldState) {
        if (oldState == null) {
            return;
        }
        Object[] saved = (Object[]) oldState;
        for (int i = saved.length - 2; i >= 0; i -= 2) {
            ((ThreadElement) saved[i]).restoreThreadContext(context, saved[i + 1]);
        }
    }

    /** The coordinator that holds an attached node (any kind), as its draw and place calls use it. */
    public static final ValueData T(NodeLifecycle node, int kind) {
        Frame frame = (Frame) node;
        return requireLayoutNode(frame).nodeChain.coordinatorOf(frame);
    }

    /** Length of a capsule around a dot row of width: the row plus a ring stroke (7.5 × scale) at each end. */
    public static final float A(float width, float scale) {
        return width + 15.0f * scale;
    }

    /** A content offset in half pixels, within ContentOffsetSpec's bounds. */
    public static final int clampHalfOffset(int halfPx) {
        ContentOffsetSpec spec = ContentOffsetSpec.INSTANCE;
        return Math.max(spec.minHalfPx, Math.min(spec.maxHalfPx, halfPx));
    }

    /** A content offset given in whole pixels, as the clamped half-pixel value that is stored. */
    public static final int clampOffset(int px) {
        return clampHalfOffset((int) Math.max(Integer.MIN_VALUE / 2, Math.min(Integer.MAX_VALUE / 2, (long) px)) * 2);
    }

    /** Ends the text field session of target: the field loses focus and its keyboard closes. */
    public static final void releaseTarget(ActionTarget target) {
        FieldState field = target.gate;
        field.focused = false;
        if (field.handler != null) {
            field.handler.hide();
        }
    }

    /** Percent number size, 70..160. */
    public static final int clampPercentScale(int value) {
        return Math.max(70, Math.min(160, value));
    }

    /** Percent number weight, 50..180. */
    public static final int clampPercentWeight(int value) {
        return Math.max(50, Math.min(180, value));
    }

    /** The legacy percent_weight held the v2 weight times 1.3. */
    public static final int convertLegacyWeight(int legacy) {
        return clampPercentWeight(Math.round(legacy / 1.3f));
    }

    public static final float asFloat(int value) {
        return (float) value;
    }

    /** Text size of the percent label in the 120-unit icon box; size level 100 gives 40 units. */
    public static final float toTextSize(int level) {
        return clampPercentScale(level) * 0.4f;
    }

    /** The default typeface at a font weight (1..1000). */
    public static final Typeface createTypeface(int weight) {
        return Typeface.create(Typeface.DEFAULT, Math.max(1, Math.min(1000, weight)), false);
    }

    /**
     * Scale, at most 1, that fits a width and height into maxWidth and maxHeight. An empty extent
     * does not limit.
     */
    public static final float fitScale(float width, float height, float maxWidth, float maxHeight) {
        float scale = 1.0f;
        if (width > 0.0f) {
            scale = Math.min(scale, maxWidth / width);
        }
        if (height > 0.0f) {
            scale = Math.min(scale, maxHeight / height);
        }
        return Math.max(0.0f, scale);
    }

    /**
     * Angle in degrees that a content width takes on the ring (radius 50 of the 120-unit box),
     * widened by factor; no content gives no gap.
     */
    public static final float toGapAngle(float width, float factor) {
        if (!(width > 0.0f)) {
            return 0.0f;
        }
        return Math.min(360.0f, (float) Math.toDegrees(width * factor / 50.0f));
    }
    /**
     * A 24-unit icon stroked along the path that pathBlock draws on an IconPathBuilder: black, 2
     * units wide, to be tinted when drawn.
     */
    public static final GlassIcon createIcon(String name, Evaluator pathBlock) {
        IconPathBuilder builder = new IconPathBuilder();
        pathBlock.apply(builder);
        PathElement drawn = new PathElement() {
            @Override
            public void appendTo(PathWrapper path) {
                path.path.addPath(builder.path.path);
            }
        };
        GlassIconBuilder icon = new GlassIconBuilder(name, 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        GlassIconBuilder.setShapeLayers$default(icon, List.of(drawn), 0, null, new SolidBrush(-72057594037927936L), 2.0f, 1, 1, 0);
        return icon.build();
    }

    /** The layout node of an attached modifier node. */
    public static final LayoutNode requireLayoutNode(Frame node) {
        LayoutNode layoutNode = node.node.layoutNode;
        if (layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return layoutNode;
    }

    /** The owner view of an attached modifier node. */
    public static final OwnerView requireOwner(Frame node) {
        OwnerView owner = requireLayoutNode(node).owner;
        if (owner == null) {
            throw new IllegalStateException("This node does not have an owner.");
        }
        return owner;
    }

    public static final GraphicsContext requireGraphicsContext(Frame node) {
        return requireOwner(node).getGraphicsContext();
    }

    /** Removes and returns the last node, or null when there is none or no vector. */
    public static final Frame popOrNull(NodeVector vector) {
        return vector == null || vector.isEmpty() ? null : (Frame) vector.removeAt(vector.size - 1);
    }

    /** The end of a measured slot row, or NaN while the row is not laid out. */
    public static float getIconBottom(SlotLayout layout) {
        return layout.valid ? layout.end : Float.NaN;
    }
}
