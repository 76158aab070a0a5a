package unnamed;

import java.util.Comparator;

/** Shared helpers: composition-local reads, the depth order of layout nodes, tone rounding. */
public final class ColorMatrices {
    /** Orders layout nodes by depth, then by identity, so a sorted set visits parents first. */
    public static final Comparator NODE_COMPARATOR = (a, b) -> {
        int depthOrder = Integer.compare(((LayoutNode) a).depth, ((LayoutNode) b).depth);
        return depthOrder != 0 ? depthOrder : Integer.compare(System.identityHashCode(a), System.identityHashCode(b));
    };

    /** The value of key in scope, or the key's default when scope does not provide it. */
    public static Object currentValueOf(LocalScope scope, LocalKey key) {
        return ((CompositionLocalMap) scope).get(key);
    }

    /** A tone rounded to the nearest whole number. */
    public static long roundTone(double tone) {
        return Math.round(tone);
    }

    // The battery pill in its 120-unit box: 112 by 53.1667 units, 26.41665 down. The box is
    // 120/112 of the icon size, so the pill spans the icon's cell. The pill's centre is at x 60, or
    // at 56 (its left edge on the box's) when the number stands outside, to its right. The gaps
    // around the number are in dp.

    /** Box size in px for an icon size (the cell) in px. */
    public static float pillWidth(int sizePx) {
        return scaleFactor(sizePx);
    }

    public static float F(int sizePx) {
        return scaleFactor(sizePx);
    }

    public static float scaleFactor(float sizePx) {
        return sizePx * 120.0F / 112.0F;
    }

    /** The cell in px that the pill spans, for an icon size in px. */
    public static float pillHeight(int sizePx) {
        return sizePx;
    }

    public static float r(int sizePx) {
        return pillHeight(sizePx);
    }

    /** x of the pill's centre in the box, in units. */
    public static float placementWidth(DisplayPosition position) {
        return position == DisplayPosition.OUTSIDE ? 56.0F : 60.0F;
    }

    public static float baseOffset(DisplayPosition position) {
        return placementWidth(position);
    }

    /** Padding at the box's start edge, 1 dp. */
    public static float edgeInset(float density) {
        return density;
    }

    public static float ringInset(float density) {
        return edgeInset(density);
    }

    /** Extra room for the number's side, 1 dp when the number stands outside. */
    public static float positionInset(DisplayPosition position, float density) {
        return position == DisplayPosition.OUTSIDE ? density : 0.0F;
    }

    public static float placementOffset(DisplayPosition position, float density) {
        return positionInset(position, density);
    }

    /** Gap between the pill and an outside number, 2 dp. */
    public static float leadingInset(float density) {
        return 2.0F * density;
    }

    public static float outsideGap(float density) {
        return leadingInset(density);
    }

    /** Padding after an outside number, 1 dp. */
    public static float trailingInset(float density) {
        return density;
    }

    public static float outsidePadding(float density) {
        return trailingInset(density);
    }

    /** The wider of two text widths: the room kept for the widest number. */
    public static float labelWidth(float first, float second) {
        return Math.max(first, second);
    }

    public static float selectWider(float first, float second) {
        return labelWidth(first, second);
    }

    public static float L(float first, float second) {
        return labelWidth(first, second);
    }

    /**
     * The box's origin measured back from start: the pill's offset in the box of size px, less
     * what width leaves beside the cell (inset). The number's gaps are added by the callers.
     */
    public static float s(float start, float width, float inset, float size, DisplayPosition position, float density) {
        return start + (placementWidth(position) - 56.0F) * size / 120.0F - (width - inset);
    }

    /**
     * Side of the knob square, in units: the largest square that, turned by rotation degrees, fits
     * in length px.
     */
    public static float knobSize(float rotation, float length, float scale) {
        double radians = Math.toRadians(rotation);
        return (float) (length / (Math.abs(Math.cos(radians)) + Math.abs(Math.sin(radians)))) / scale;
    }

    /** The host's transfer label (its stacked SIM labels and number allowance) in whole px. */
    public static int baseLabelWidth(BatteryIslandHost host) {
        float width = host.computeContentWidth(host.hostView.getResources().getDisplayMetrics().density);
        return Float.isFinite(width) ? Math.max(0, (int) Math.ceil(width)) : 0;
    }

    /**
     * The width the host's view gives the transfer, right-aligned: the battery cell (its icon
     * size, at most the view height) and the label beside it. 0 with no label or while hidden.
     */
    public static int computeTransferWidth(BatteryIslandHost host, int labelWidth, int hideCount) {
        if (labelWidth <= 0 || hideCount > 0) {
            return 0;
        }
        ControlCenterSettings settings = host.isSessionHost() ? host.module.sessionSettings() : host.module.controlCenterSettings();
        return Math.min(host.dp(Math.max(1, settings.icons.sizeDp())), host.hostView.getHeight()) + labelWidth;
    }

    /** A velocity rounded to whole pixels per second; NaN cannot be rounded. */
    public static int S(float velocity) {
        return MathUtils.roundToInt(velocity);
    }
}
