package unnamed;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.view.KeyEvent;

/**
 * Settings snapshots and style keys, with the small canvas and key helpers that share the class.
 */
public abstract class LayerUtils {
    /** The preference key of the layout saved for a style. */
    public static final String keyFor(Style style) {
        return "style_profile_" + style.name().toLowerCase(java.util.Locale.ROOT);
    }

    /** GROUPED and DUO draw their labels in bubbles. */
    public static final boolean isBubbleStyle(Style style) {
        return style == Style.GROUPED || style == Style.DUO;
    }

    public static final boolean isValidSize(float size) {
        return Float.isFinite(size) && size > 0.0f;
    }

    /** An IntSize (width high, height low) as a packed float Size. */
    public static final long toPackedSize(long intSize) {
        float width = (float) (int) (intSize >> 32);
        float height = (float) (int) intSize;
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }

    /** The key code in the high 32 bits, as the key mapping compares it. */
    public static final long getKey(KeyEvent event) {
        return (long) event.getKeyCode() << 32;
    }

    /** 2 for a key down, 1 for a key up, 0 for anything else. */
    public static final int keyEventType(KeyEvent event) {
        int action = event.getAction();
        return action == KeyEvent.ACTION_DOWN ? 2 : action == KeyEvent.ACTION_UP ? 1 : 0;
    }

    /**
     * Restores the canvas to saveCount. With a pending error, a failing restore is added to it
     * instead of replacing it.
     */
    public static final void restoreLayer(Canvas canvas, int saveCount, Throwable error) {
        if (error == null) {
            canvas.restoreToCount(saveCount);
            return;
        }
        try {
            canvas.restoreToCount(saveCount);
        } catch (Throwable restoreError) {
            PreferenceHelper.addSuppressed(error, restoreError);
        }
    }

    /** The settings as System UI and the preview draw with them. */
    public static final PanelStyle readStyle(PrefsHolder source) {
        SharedPreferences p = source.preferences;
        PanelStyle s = new PanelStyle();
        s.attr0 = UiHelpers.toFlagValue(p.getInt("mode", 0));
        s.attr1 = UiHelpers.clampDisplayLevel(p.getInt("size", 24));
        s.attr2 = p.getBoolean("colour", true);
        s.attr3 = p.getBoolean("lockscreen", true);
        s.attr4 = p.getBoolean("aod", true);
        s.attr5 = p.getBoolean("show_percent", false);
        s.attr6 = UiHelpers.clampScalePercent(p.getInt("wifi_scale", 100));
        s.attr7 = PreferenceHelper.getWifiWeight(source);
        s.attr8 = UiHelpers.clampWeight(p.getInt("weight_v2", 100));
        s.attr9 = UiHelpers.clampScalePercent(p.getInt("technology_scale_v2", 100));
        s.attr10 = UiHelpers.clampWeight(p.getInt("technology_weight_v2", 100));
        s.attr11 = PreferenceHelper.getPercentScale(source);
        s.attr12 = PreferenceHelper.getPercentWeight(source);
        s.attr13 = p.getBoolean("swap_contents", false);
        s.attr14 = p.getBoolean("keep_merged_shade", false);
        s.attr15 = p.getBoolean("stacked_shade", true);
        s.attr16 = p.getBoolean("dual_dots_grouped", false);
        s.attr17 = p.getBoolean("duo_dual", false);
        s.attr18 = p.getBoolean("capsule_dual", false);
        s.attr19 = p.getInt("battery_number_placement", DisplayPosition.DEFAULT.kind);
        s.attr20 = p.getInt("charge_color", -16736256) | 0xff000000;
        s.attr21 = p.getInt("low_color", -55770) | 0xff000000;
        s.attr22 = p.getInt("saver_color", -23296) | 0xff000000;
        s.attr23 = p.getInt("performance_color", -13664019) | 0xff000000;
        s.attr24 = UiHelpers.clampPercent(p.getInt("low_battery_threshold", 20));
        s.attr25 = PreferenceHelper.getTechnologyText(source);
        s.attr26 = LayoutHelper.pickStyle(s.attr16, s.attr18, s.attr17);
        s.attr27 = PreferenceHelper.getContentOffsets(source);
        s.roundTop = s.attr24;
        s.roundStart = s.attr20;
        s.roundEnd = s.attr21;
        s.roundBottom = s.attr22;
        s.roundMid = s.attr23;
        return s;
    }
    /**
     * x of the point where the outline splits into its two halves, at getArcLength(): the end of
     * the first piece, or with after the start of the second. A circular outline jumps there from
     * its first arc to its second; a capsule runs on, so both are the same point.
     */
    public static final float edgeX(OutlinePathGeometry shape, boolean after) {
        if (after && shape.shapeType == ShapeType.CIRCULAR) {
            return shape.centerX + (float) Math.cos(Math.toRadians(270.0f - shape.topStartCorner)) * (shape.boundsWidth * 0.5f);
        }
        return shape.getXAt(shape.getArcLength());
    }

    /** y of the split point, as edgeX. */
    public static final float edgeY(OutlinePathGeometry shape, boolean after) {
        if (after && shape.shapeType == ShapeType.CIRCULAR) {
            return shape.centerY + (float) Math.sin(Math.toRadians(270.0f - shape.topStartCorner)) * (shape.boundsHeight * 0.5f);
        }
        return shape.getYAt(shape.getArcLength());
    }

    /**
     * The path distance of base contour position index (0..128, 64 at the split): over the whole
     * length when closed, else 0..64 over the first split length and 64..128 over the rest.
     */
    public static final float sampleDistance(int index, float split, float total, boolean closed) {
        if (closed) {
            return index / 128.0f * total;
        }
        return index <= 64 ? index / 64.0f * split : split + (index - 64) / 64.0f * (total - split);
    }

    /** The chroma a colour of hue and wanted chroma really reaches at tone. */
    public static final ContrastSample sample(double hue, double chroma, double tone) {
        return new ContrastSample(tone, ToneRule.from(hue, chroma, tone).chroma);
    }
}
