package unnamed;

import java.util.LinkedHashMap;

/**
 * Static helpers merged into one holder: the signal-dot geometry in the icon's 120-unit box (the
 * ring rows are DotMetrics'; duo and cross rows are straight, centred on x 60), packed hit
 * distances, the arc crossing of the ring gap, and small state and node helpers.
 */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /**
     * The glass navigation bar: content in a row, items centred vertically and 8 dp apart, over a
     * glass surface of the given corner radius in the light glass style. The tint is the caller's.
     */
    public static void NavigationBarContent(Combinable modifier, float radius, CoroutineScope content, TintStyle tint, Composer composer, int changed) {
        GlassShape shape = CapsuleLayoutUtils.createUniformColor(radius);
        Combinable bar = ModifierFactory.decorate(modifier, new ActionFunction() {
            @Override
            public Object invoke(Object scope) {
                GlassRenderer.drawGlass((DrawScope) scope, shape, ThemeColors.lightTheme, 1.0F);
                return Unit.INSTANCE;
            }
        });
        BoxHelpers.emit(bar, RowPolicies.rowPolicy(ArrangeUtil.spacedBy(8.0F), LayoutKeys.verticalCenter, composer, 0),
                (scope, c, bits) -> content.invoke(c, 0), null, composer, 0);
    }

    public static float computeDensityScale(int level) {
        return DotMetrics.computeDensityScale(level);
    }

    /** x of dot index of the ring row. */
    public static float computeSpacing(float scale, int index) {
        return DotMetrics.computeSpacing(scale, index);
    }

    /** y of dot index of the ring row. */
    public static float computeScaledLevel(float scale, int index) {
        return DotMetrics.computeScaledLevel(scale, index);
    }

    /** x of a level (0..2) of the three layered dots: the grouped pitch, centred on x 60. */
    public static float spacingForLevel(float scale, int level) {
        float pitch = DotMetrics.computeSpacing(scale, 1) - DotMetrics.computeSpacing(scale, 0);
        return 60.0F + (Math.max(0, Math.min(2, level)) - 1) * pitch;
    }

    /** x of a column in a duo row. */
    public static float duoDotX(float scale, int column) {
        return DotMetrics.computeSpacing(scale, column);
    }

    /** y of a duo row, as drawDuo draws it: computeBlendValue. */
    public static float duoDotY(float blend, float scale, int row) {
        return computeBlendValue(blend, scale, row);
    }

    /** x of a dot of the second SIM's row, the ring row. */
    public static float secondaryDotX(float scale, int dot) {
        return DotMetrics.computeSpacing(scale, dot);
    }

    /** y of a dot of the second SIM's row, the ring row. */
    public static float secondaryDotY(float scale, int dot) {
        return DotMetrics.computeScaledLevel(scale, dot);
    }

    /**
     * y of row 0 (above) or row 1 (below) of DUO's two straight rows, as the Wi-Fi glyph's blend
     * runs 0..1: from the ring's centre (y 57, the glyph's place, between the number at the top and
     * the network label in the bottom gap) down into the bottom gap under the glyph, the lower row
     * on the ring row's lowest point (2 units clear of the ring's stroke).
     */
    public static float computeBlendValue(float blend, float scale, int row) {
        float offset = (row == 0 ? -1.0F : 1.0F) * rowHalfGap(scale);
        float bottom = 108.0F - 3.75F * scale - 2.0F - 4.9F * scale - rowHalfGap(scale);
        return UtilityHelpers.lerp(57.0F, bottom, UtilityHelpers.clamp01(blend)) + offset;
    }

    /** x of a column of the straight rows. */
    public static float computeTierOffset(float scale, int column) {
        return DotMetrics.computeSpacing(scale, column);
    }

    /** Half the distance between two straight rows: a dot radius and half of a 2.5 gap. */
    private static float rowHalfGap(float scale) {
        return 4.9F * scale + 1.25F;
    }

    /** A size that is finite and positive, else 0. */
    public static float normalizeValue(float value) {
        return Float.isFinite(value) && value > 0.0F ? value : 0.0F;
    }

    /**
     * The angle in degrees, from the bottom of the ellipse (cx, cy, rx, ry), at which the ring leaves
     * the content bounds grown by spacing. With usePrimaryBounds the whole rectangle counts,
     * otherwise only its horizontal extent; outer measures on the right side, else the left.
     */
    public static float computeArcCrossing(float cx, float cy, float rx, float ry, float left, float top, float right,
            float bottom, float spacing, boolean usePrimaryBounds, boolean outer) {
        float l = left - spacing;
        float t = top - spacing;
        float r = right + spacing;
        float b = bottom + spacing;
        float side = outer ? -1.0F : 1.0F;
        float low = 0.0F;
        float high = 180.0F;
        if (!inside(cx, cy, rx, ry, 0.0F, side, l, t, r, b, usePrimaryBounds)) {
            return 0.0F;
        }
        // The ring is inside the bounds from the bottom up to the crossing; bisect for it.
        for (int i = 0; i < 24; i++) {
            float mid = (low + high) / 2.0F;
            if (inside(cx, cy, rx, ry, mid, side, l, t, r, b, usePrimaryBounds)) {
                low = mid;
            } else {
                high = mid;
            }
        }
        return low;
    }

    private static boolean inside(float cx, float cy, float rx, float ry, float fromBottom, float side, float l, float t,
            float r, float b, boolean wholeRect) {
        double angle = Math.toRadians(90.0 + side * fromBottom);
        float x = cx + rx * (float) Math.cos(angle);
        float y = cy + ry * (float) Math.sin(angle);
        return x >= l && x <= r && (!wholeRect || y >= t && y <= b);
    }

    /** The distance in the high 32 bits of a packed hit distance. */
    public static float unpackHighFloat(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    /** Whether the hit was inside the node's bounds. */
    public static boolean isFlagASet(long packed) {
        return (packed & 1L) != 0;
    }

    /** Whether the hit is in an extended touch area. */
    public static boolean isFlagBSet(long packed) {
        return (packed & 2L) != 0;
    }

    public static void requirePositiveParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }

    public static MutableValue mutableStateOf(Object value) {
        return UtilityHelpers.stateOf(value);
    }

    public static void invalidateNode(Frame node) {
        LayoutUtilsKt.invalidateNode(node);
    }

    public static LinkedHashMap createMap() {
        return new LinkedHashMap();
    }

    /** A state remembered in the composition that always holds the latest value. */
    public static StateHolder rememberMutableState(Object value, Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot == Composer.EMPTY) {
            slot = new MutableValue(value);
            composer.updateRememberedValue(slot);
        }
        StateHolder state = (StateHolder) slot;
        state.setValue(value);
        return state;
    }

    /** The coordinator's bounds in the root; with clip, limited to the root's size. */
    public static FloatRect clampedNodeBounds(ValueData coordinator, boolean clip) {
        long origin = coordinator.localToRoot(0L);
        float left = Float.intBitsToFloat((int) (origin >> 32));
        float top = Float.intBitsToFloat((int) origin);
        long size = coordinator.getSize();
        float right = left + (int) (size >> 32);
        float bottom = top + (int) size;
        if (clip) {
            LayoutNode root = coordinator.layoutNode;
            while (root.parent != null) {
                root = root.parent;
            }
            long rootSize = root.innerCoordinator.getSize();
            float width = (int) (rootSize >> 32);
            float height = (int) rootSize;
            left = Math.max(0.0F, Math.min(left, width));
            right = Math.max(0.0F, Math.min(right, width));
            top = Math.max(0.0F, Math.min(top, height));
            bottom = Math.max(0.0F, Math.min(bottom, height));
        }
        return new FloatRect(left, top, right, bottom);
    }
}
