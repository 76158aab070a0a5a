package unnamed;

import android.view.View;

/**
 * Reads of the settings that need a clamp, a default or a migration, for the screens and for
 * ConfigProvider.
 */
public abstract class PreferenceHelper {
    /** percent_scale_v2, 70..160; default 100. */
    public static final int getPercentScale(ValueStore prefs) {
        return ContextUtil.clampPercentScale(prefs.getInt("percent_scale_v2", 100));
    }

    /** percent_weight_v2, 50..180; without it, the converted legacy percent_weight, else 100. */
    public static final int getPercentWeight(ValueStore prefs) {
        if (prefs.contains("percent_weight_v2")) {
            return ContextUtil.clampPercentWeight(prefs.getInt("percent_weight_v2", 100));
        }
        return prefs.contains("percent_weight") ? ContextUtil.convertLegacyWeight(prefs.getInt("percent_weight", 100)) : 100;
    }

    /** wifi_weight, 80..180; default 100. */
    public static final int getWifiWeight(ValueStore prefs) {
        return UiHelpers.clampWeight(prefs.getInt("wifi_weight", 100));
    }

    /** The network type replacement text, trimmed and capped at 400 characters. */
    public static final String getTechnologyText(ValueStore prefs) {
        String text = prefs.getString("technology_text");
        if (text == null) {
            return "";
        }
        text = text.trim();
        return text.length() > 400 ? text.substring(0, 400) : text;
    }

    /** The six content offsets, read from their half-pixel keys and clamped. */
    public static final ContentOffsets getContentOffsets(ValueStore prefs) {
        return new ContentOffsets(
                ContextUtil.clampHalfOffset(prefs.getInt("top_content_offset_x_half_px", 0)),
                ContextUtil.clampHalfOffset(prefs.getInt("top_content_offset_y_half_px", 0)),
                ContextUtil.clampHalfOffset(prefs.getInt("center_content_offset_x_half_px", 0)),
                ContextUtil.clampHalfOffset(prefs.getInt("center_content_offset_y_half_px", 0)),
                ContextUtil.clampHalfOffset(prefs.getInt("bottom_content_offset_x_half_px", 0)),
                ContextUtil.clampHalfOffset(prefs.getInt("bottom_content_offset_y_half_px", 0)));
    }

    /** The icon size allowed for a style: 12..29 for CAPSULE, 18..29 for the others. */
    public static final int adjustSize(Style style, int size) {
        int clamped = UiHelpers.clampDisplayLevel(size);
        return style == Style.CAPSULE ? clamped : Math.max(18, clamped);
    }

    /** A label as shown: trimmed, or null when nothing is left. */
    public static final String normalizeLabel(String label) {
        if (label == null) {
            return null;
        }
        String trimmed = label.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    /** Adds second to first's suppressed exceptions, unless both are the same. */
    public static final void addSuppressed(Throwable first, Throwable second) {
        if (first != second) {
            first.addSuppressed(second);
        }
    }
    /**
     * Width of the cellular slot: the stacked signal's dots, whose label starts 24.48 dot units
     * (1 dp each) after them (BubbleLabelRenderer), then the label; no label takes no room.
     */
    public static final float scaleByDensity(float labelWidth, float density) {
        return labelWidth > 0.0f ? labelWidth + (17.983335F + 3.5F + 3.0F) * density : 0.0f;
    }

    /** Width of the stacked label row with the gap to the ring, a tenth of the icon size. */
    public static final float addSpacing(float labelWidth, float size) {
        return labelWidth > 0.0f ? labelWidth + 0.1f * size : 0.0f;
    }

    /** Room the labels need beside the dot cluster, which is 20.15 dot units wide, plus a 3-unit gap. */
    public static final float requiredWidth(float labelWidth, float dotScale) {
        return labelWidth + dotScale * (20.150002f + 3.0f);
    }

    /**
     * A view's alpha as seen from an ancestor: the product of the alphas of each level below it
     * (BatteryIslandHost.computeScale fades the merged battery with its icon container); NaN
     * when the ancestor is not above the view.
     */
    public static final float distanceBetween(View view, View ancestor) {
        float alpha = 1.0f;
        View current = view;
        while (current != null && current != ancestor) {
            alpha *= current.getAlpha();
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        return current == null ? Float.NaN : alpha;
    }
    /**
     * The role base until spec, and extended from spec on: each part of the result picks the
     * branch by the scheme's spec version. Both must be the same role.
     */
    public static final Branch applySpec(Branch base, ComparableKey spec, Branch extended) {
        if (!base.name.equals(extended.name)) {
            throw new IllegalArgumentException("Attempting to extend color " + base.name + " with color " + extended.name + " of different name for spec version " + spec + ".");
        }
        PivotFieldSelector[] parts = new PivotFieldSelector[8];
        for (int mode = 0; mode < 8; mode++) {
            PivotFieldSelector part = new PivotFieldSelector((byte) mode);
            part.pivot = spec;
            part.lower = base;
            part.upper = extended;
            parts[mode] = part;
        }
        Branch result = new Branch(base.name, parts[0], parts[1], parts[2], parts[3], parts[4], parts[5], parts[6], extended.flags);
        result.numberSelector = parts[7];
        return result;
    }
    /** A node that roots its own lookahead pass. */
    public static final boolean isLookaheadRoot(LayoutNode node) {
        return node.lookaheadRoot == node;
    }
    /** A drag and drop event's position in the root: its DragEvent's x and y, packed as an offset. */
    public static final long position(AnimationHost event) {
        android.view.DragEvent drag = (android.view.DragEvent) event.delegate;
        return (long) Float.floatToRawIntBits(drag.getX()) << 32 | Float.floatToRawIntBits(drag.getY()) & 0xffffffffL;
    }
    /** The rectangle with each edge rounded to the nearest whole pixel. */
    public static final IntBounds roundToBounds(FloatRect rect) {
        return new IntBounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }
}
