package unnamed;

import android.content.res.Resources;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Clamps and conversions of the stored settings, with the few drawing and colour helpers that
 * share them. The bounds follow the sliders of the settings screens.
 */
public abstract class UiHelpers {
    /** Result slot of a dispatched continuation that holds no value. */
    public static final Object undefinedMarker = new SettingsAdapter("UNDEFINED", (byte) 15);

    /** Size of the icons, 12..29 (the slider starts at 18, or 12 for CAPSULE). */
    public static final int clampDisplayLevel(int value) {
        return Math.max(12, Math.min(29, value));
    }

    /** Low battery threshold, 1..100 percent. */
    public static final int clampPercent(int value) {
        return Math.max(1, Math.min(100, value));
    }

    /** Wi-Fi and network text scale, 50..150 percent. */
    public static final int clampScalePercent(int value) {
        return Math.max(50, Math.min(150, value));
    }

    /** Ring, dot and text weight, 80..180. */
    public static final int clampWeight(int value) {
        return Math.max(80, Math.min(180, value));
    }

    /** The legacy weight keys hold the v2 weight times 1.2, e.g. 100 gives 120. */
    public static final int scaleWeightUp(int value) {
        return Math.round(clampWeight(value) * 1.2f);
    }

    /** Display mode 0, 1 or 2; any other value falls back to 0. */
    public static final int toFlagValue(int value) {
        return value >= 0 && value <= 2 ? value : 0;
    }

    /**
     * Rewrites the weight keys of older installs into the v2 form: each missing v2 key is derived
     * from its legacy key, or given its default. Returns every integer entry, converted ones included.
     */
    public static final Map normalizeWeights(Map all) {
        LinkedHashMap result = new LinkedHashMap();
        for (Object entry : all.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            if (e.getValue() instanceof Integer) {
                result.put(e.getKey(), e.getValue());
            }
        }
        if (!result.containsKey("weight_v2")) {
            Object legacy = result.get("weight");
            result.put("weight_v2", legacy != null ? clampWeight(Math.round(((Integer) legacy) / 1.2f)) : 100);
        }
        if (!result.containsKey("technology_weight_v2")) {
            Object legacy = result.get("technology_weight");
            result.put("technology_weight_v2", legacy != null ? clampWeight(Math.round(((Integer) legacy) / 1.2f)) : 100);
        }
        if (!result.containsKey("technology_scale_v2")) {
            Object legacy = result.get("technology_scale");
            result.put("technology_scale_v2", legacy != null ? clampScalePercent(Math.round(((Integer) legacy) / 1.2f)) : 100);
        }
        if (!result.containsKey("wifi_weight")) {
            result.put("wifi_weight", 100);
        }
        return result;
    }

    /** Paint alpha of a colour drawn at opacity fraction with the given base alpha. */
    public static final int computeAlphaBlend(float fraction, int color, int baseAlpha) {
        float f = Float.isNaN(fraction) ? 0.0f : Math.max(0.0f, Math.min(1.0f, fraction));
        return Math.round(f * (color >>> 24) * Math.max(0, Math.min(255, baseAlpha)) / 255.0f);
    }

    public static final int alphaFor(float fraction, int color, int baseAlpha) {
        return computeAlphaBlend(fraction, color, baseAlpha);
    }

    /** Both levels count as full once they reach 0.998. */
    public static final boolean bothAboveThreshold(float level, float target) {
        return level >= 0.998f && target >= 0.998f;
    }

    /** Both values count as closed while at most 0.002, the counterpart of bothAboveThreshold. */
    public static final boolean isNearlyIdentical(float a, float b) {
        return a <= 0.002f && b <= 0.002f;
    }

    /** Text grows by 0.075 % of its size per weight step above 100, to make room for the stroke. */
    public static final float computeExtraRadius(int weightLevel) {
        return Math.max(0, clampWeight(weightLevel) - 100) * 7.5E-4f;
    }

    /**
     * The badge colour: the colour of the status that applies (charging, power saving, low battery,
     * performance mode), or color when status colours are off or none applies.
     */
    public static final int pickBadgeColor(int level, boolean charging, boolean powerSaving, boolean performanceMode, boolean statusColors,
            int color, int lowThreshold, int chargeColor, int lowColor, int saverColor, int performanceColor) {
        if (!statusColors) {
            return color;
        }
        if (charging) {
            return chargeColor;
        }
        if (powerSaving) {
            return saverColor;
        }
        if (level >= 0 && level <= lowThreshold) {
            return lowColor;
        }
        return performanceMode ? performanceColor : color;
    }

    /** One daemon thread that ends after 15 s idle, named for the job it runs. */
    public static final ThreadPoolExecutor createNamedExecutor(String name) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(), runnable -> {
            Thread thread = new Thread(runnable, name);
            thread.setPriority(Thread.MIN_PRIORITY);
            return thread;
        });
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    /** Contrast ratio of two tones (L* 0..100). */
    public static final double contrastRatio(double toneA, double toneB) {
        double a = yFromTone(toneA);
        double b = yFromTone(toneB);
        return (Math.max(a, b) + 5.0d) / (Math.min(a, b) + 5.0d);
    }

    /** The lightest tone above tone that reaches ratio, or null when none does. */
    public static final Double lighterTone(double tone, double ratio) {
        if (tone < 0.0d || tone > 100.0d) {
            return null;
        }
        double darkY = yFromTone(tone);
        double lightY = ratio * (darkY + 5.0d) - 5.0d;
        double real = (lightY + 5.0d) / (darkY + 5.0d);
        if (real < ratio && Math.abs(real - ratio) > 0.04d) {
            return null;
        }
        double result = toneFromY(lightY) + 0.4d;
        return result < 0.0d || result > 100.0d ? null : result;
    }

    /** The darkest tone below tone that reaches ratio, or null when none does. */
    public static final Double darkerTone(double tone, double ratio) {
        if (tone < 0.0d || tone > 100.0d) {
            return null;
        }
        double lightY = yFromTone(tone);
        double darkY = (lightY + 5.0d) / ratio - 5.0d;
        double real = (lightY + 5.0d) / (darkY + 5.0d);
        if (real < ratio && Math.abs(real - ratio) > 0.04d) {
            return null;
        }
        double result = toneFromY(darkY) - 0.4d;
        return result < 0.0d || result > 100.0d ? null : result;
    }

    /** The outline of the cache scope's size with every corner rounded by radius. */
    public static final BatteryIndicatorUtils outlineFor(DrawCacheScope scope, float radius) {
        long size = scope.params.getSize();
        return ShapeBase.rounded(DrawCanvas.x(size), DrawCanvas.y(size), radius, radius, radius, radius);
    }

    /** A forward chevron, the trailing content of a row that opens a list to pick from. */
    public static final ComposableBlock keyOne = new ComposableBlock(-1219367313, false, (CoroutineScope) (c, changed) -> {
        Composer composer = (Composer) c;
        long tint = ((Palette) composer.consume(Palettes.LOCAL)).mutedText();
        GlassIconRendererKt.GlassIconRenderer(ChevronIcon.FORWARD, null, Sizing.squareSize(NoOpModifier.INSTANCE, 20.0f), tint, composer, 0);
        return Unit.INSTANCE;
    });

    private static final class ChevronIcon {
        static final GlassIcon FORWARD = ContextUtil.createIcon("ChevronForward", new Evaluator() {
            @Override
            public Object invoke(Object value) {
                IconPathBuilder path = (IconPathBuilder) value;
                path.moveTo(9.0f, 5.0f);
                path.lineTo(16.0f, 12.0f);
                path.lineTo(9.0f, 19.0f);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * One entry of a popup list: the label, and a tap runs onClick. A selected entry is drawn in
     * selectedTextColor on selectedBackground; a zero colour takes the theme's (the accent, and the
     * accent at 12 % behind a selected entry). dense uses less vertical padding.
     */
    public static final void drawPopupItem(String label, NoArgFunction onClick, Combinable modifier, boolean dense, boolean selected, Object icon,
            long textColor, long selectedTextColor, long background, long selectedBackground, Composer composer, int changed) {
        composer.startRestartGroup(-713285431);
        boolean any = composer.changed(label) | composer.changedInstance(onClick) | composer.changed(selected) | composer.changed(dense)
                | composer.changed(modifier) | composer.changed(textColor) | composer.changed(selectedTextColor) | composer.changed(background)
                | composer.changed(selectedBackground);
        if (composer.shouldExecute(changed & 1, any)) {
            Palette palette = (Palette) composer.consume(Palettes.LOCAL);
            long color = selected ? (selectedTextColor != 0L ? selectedTextColor : palette.accent()) : textColor;
            long fill = selected ? (selectedBackground != 0L ? selectedBackground : ColorUtils.copyWithAlpha(palette.accent(), 0.12f)) : background;
            Combinable row = MiscOps.makeClickable(modifier != null ? modifier : Sizing.fillWidth, true, null, null, null, onClick, 0);
            if (fill != 0L) {
                row = Backgrounds.withBackground(row, fill, 12.0f, composer, 0);
            }
            float vertical = dense ? 8.0f : 12.0f;
            row = ArrangeUtil.withPadding(row, new RoundedShape(16.0f, vertical, 16.0f, vertical));
            TextStyleSpec style = ((TypographySet) composer.consume(TextThemes.LOCAL)).bodyStyle();
            TextComponent.text(label, row, color, 0L, null, 0L, null, 0L, 0, false, 1, 0, null, style, composer, 0, 0, 131066);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = (again, bits) -> {
                drawPopupItem(label, onClick, modifier, dense, selected, icon, textColor, selectedTextColor, background, selectedBackground,
                        (Composer) again, changed | 1);
                return Unit.INSTANCE;
            };
        }
    }

    /** A burn-in step (-1..1) as a shift in whole pixels within room; outside ambient mode half as far. */
    public static final float computeScaledStep(float step, float room, boolean ambient) {
        return Math.round(step * (ambient ? room : room / 2.0f));
    }

    /**
     * The horizontal burn-in room: the width left beside the icon and its stroke (which grows with
     * weight), at most an eighth of the icon size.
     */
    public static final float computeMinimumOffset(int width, float size, int weight) {
        float drawn = size * (1.0f + 2.0f * computeExtraRadius(weight));
        return Math.max(0.0f, Math.min(size / 8.0f, width - drawn));
    }

    /**
     * The vertical burn-in room: half the height left above and below the centred icon and its
     * stroke, at most an eighth of the icon size.
     */
    public static final float computeMaximumOffset(int height, float size, int weight) {
        float drawn = size * (1.0f + 2.0f * computeExtraRadius(weight));
        return Math.max(0.0f, Math.min(size / 8.0f, (height - drawn) / 2.0f));
    }

    /** A layout node is left out while its group is hidden or it is not placed. */
    public static final boolean shouldSkipNode(NodeState node, Resources resources, boolean groupVisible) {
        return !groupVisible || node.layoutNode == null || !node.layoutNode.isPlaced();
    }

    // CIE L* to relative luminance Y (0..100) and back.
    private static double yFromTone(double tone) {
        double ft = (tone + 16.0d) / 116.0d;
        double ft3 = ft * ft * ft;
        return 100.0d * (ft3 > 216.0d / 24389.0d ? ft3 : (116.0d * ft - 16.0d) / (24389.0d / 27.0d));
    }

    private static double toneFromY(double y) {
        double t = y / 100.0d;
        double f = t > 216.0d / 24389.0d ? Math.cbrt(t) : ((24389.0d / 27.0d) * t + 16.0d) / 116.0d;
        return 116.0d * f - 16.0d;
    }
}
