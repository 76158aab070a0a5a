/*
 * Lays out and draws a battery-and-signal status icon in a 120-unit square: a battery ring with a
 * gap for percentage text and a charging bolt, a centre Wi-Fi icon or network-type label, and rows
 * of signal dots for one or two SIMs. drawScaled is the entry point. It translates and scales the
 * canvas, picks a badge colour, then hands off to drawLayers (dual-SIM capsule), drawDuo (dual-SIM
 * duo) or drawGauge followed by the centre content and the dots. Layout results are kept in
 * mutable fields and shared between calls: measureContent fills the content size fields, drawBody
 * fills the bounds rects and both arc geometries, and applyArcExclusions feeds those rects into
 * the arc cache when insets are set. Paints, rects and scratch arrays belong to the instance and
 * are overwritten by most methods, so one drawable's calls must not overlap. Insets come from
 * ContentOffsets through getInsetX/getInsetY, where mode 0 is the top region, 1 the centre and 2
 * the bottom dot region.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import java.util.Arrays;

public final class NetworkSignalDrawable {

    /**
     * Strings "0" to "100", built once so the battery percentage is looked up instead of formatted
     * on every draw; every caller indexes it only for a level of zero or more and clamps it with
     * Math.min(100, level).
     */
    public static final String[] NUMBER_LABELS = new String[101];

    static {
        for (int i = 0; i < NUMBER_LABELS.length; i++) {
            NUMBER_LABELS[i] = Integer.toString(i);
        }
    }

    /**
     * Bits of the skipFlags argument. drawScaled tests the low bits 0x1, 0x2 and 0x4 as literals,
     * and they enable the ring part, the centre content and the dots; these higher bits suppress
     * pieces. FLAG_SKIP_TEXT hides both the centre icon and the centre label.
     */
    public static final byte FLAG_SKIP_TEXT = 8;
    public static final byte FLAG_SKIP_DOTS = 16;
    /**
     * Only the network-type label branch of drawScaled checks this bit; the icon branch ignores
     * it.
     */
    public static final short FLAG_SKIP_LABEL = 128;
    /**
     * Hides the percentage text and bolt in drawGauge, and the value text in drawDuo; together
     * with FLAG_SKIP_EXTRA it forms the 0x120 mask that hides the track arcs.
     */
    public static final byte FLAG_SKIP_RING = 32;
    public static final short FLAG_SKIP_EXTRA = 256;
    /**
     * Hides the centre icon fill in drawScaled and drawDuo, while the label may still be drawn.
     */
    public static final byte FLAG_SKIP_SHADOW = 64;
    /** In capsule mode, draw the summary as text instead of reserving its icon. */
    public static final short FLAG_SUMMARY_TEXT = 512;
    /**
     * In this class only the length of this array (four) is read, as the loop bound in
     * drawGroupedDots; the dot positions come from DotMetrics.
     */
    public static final float[] GROUPED_DOT_POSITIONS = new float[]{34.0F, 51.0F, 69.0F, 86.0F};
    /**
     * Passed as the exclusion list when no insets are set, so the arc cache is rebuilt without any
     * cut-outs.
     */
    public static final float[] EMPTY_RECTS = new float[0];
    public static final float DOT_RADIUS_BASE = 4.264F;
    public static final float ICON_BASE_SIZE = 6.24F;
    public static final float ICON_BASE_HEIGHT = 12.48F;
    public static final float STROKE_BASE_WIDTH = 7.0720005F;
    /** Stroke width per unit of defaultStroke: the default 2.7 gives STROKE_BASE_WIDTH. */
    public static final float STROKE_SCALE = STROKE_BASE_WIDTH / 2.7F;

    /**
     * Set together with isGrouped and duoRenderer.enabled by setStyle; getStyle reads them in the
     * order capsule, duo, grouped, and falls back to layered.
     */
    public boolean isCapsule;
    public boolean isMirrored;
    /**
     * These four content fields are written by measureContent and read by drawBody,
     * getContentCenterY, getRingOffset and drawScaled. Callers in compact mode call measureContent
     * first so the values match the current state.
     */
    public float contentHeight;
    public float contentWidth;
    public float contentScale;
    public float contentCenterY;
    /**
     * Shows the battery percentage text. In the dual-SIM grouped and layered styles it also
     * changes the centre baseline (60 or 58 for grouped; 55 without it for layered).
     */
    public boolean showCount;
    /**
     * Swaps the vertical regions: in compact mode the centre content sits at the top
     * (contentCenterY) and the percentage row in the middle (bolt top 45.5, baseline at least 57).
     * Otherwise the percentage row is at the top (bolt top 2.5) and the icon or label sits near y
     * 57.
     */
    public boolean isCompact;
    public boolean isGrouped;
    /**
     * Recomputed as dual-SIM and not capsule by measureContent, updateFromState, getTextBaselineY
     * and drawScaled. drawLabel and measureLabel pass it on as the flag that narrows a "5G" plus
     * "A" label to 0.8 width.
     */
    public boolean scaleSpecialText;
    /**
     * Kept in 0..1 by setAnimationLevel and set to 0 by drawScaled when skipFlags is exactly 7. It
     * moves the second SIM's dots and dims one row of dots by up to 30 percent.
     */
    public float animationLevel;
    /**
     * Global opacity in 0..1, set by drawScaled; every paint alpha goes through
     * UiHelpers.computeAlphaBlend with it.
     */
    public float alpha = 1.0F;
    /**
     * Density scale from DotMetrics. It multiplies the ring stroke (7.5), the dot radius (4.9),
     * the cross clearance and the bolt thickening.
     */
    public float scale = 1.0F;
    /**
     * Scales the ring icon about the point (60, 57); getBottomY moves the icon up when this
     * scaling pushes its bottom past y 84.
     */
    public float layoutScale = 1.0F;
    /**
     * Percent-style level passed to StyleUtils.computeVerticalPadding to get the centre label's
     * text size; measureContent uses 65 percent of that size.
     */
    public int textLevel = 100;
    /**
     * Passed to UiHelpers.pickBadgeColor together with the four status colours.
     */
    public int iconLevel = 20;
    /**
     * Centre icon; its bounds define the content size, and setTextLevels forwards the primary
     * level to it.
     */
    public final CheckIcon ringDrawable = new CheckIcon();
    public final ThumbLabel styleRenderer;
    public final SignalIconDrawer dotRenderer;
    public final StrokeBoostTextPaint labelPaint;
    public final Paint textPaint;
    public final Paint secondaryTextPaint;
    public final LabelMeasureHelper textHelper;
    /**
     * Starts at -1, which the clamped levels never equal, so the first setTextLevels and
     * setLabelLevel calls always build a typeface.
     */
    public int fontWeightLevel;
    public int labelWeightLevel;
    /**
     * Level that fitLabelWidth turns into the percentage text size before fitting.
     */
    public int labelSizeLevel;
    /**
     * Offsets per region in the units of the target size; getInsetX/getInsetY turn them into box
     * units, and hasInsets switches the ring from plain arcs to the outline path.
     */
    public ContentOffsets insets;
    /**
     * Ratio of target size to the 120-unit box; kept positive and finite by setZoomFactor.
     */
    public float zoomFactor;
    /**
     * Scratch rect that getBounds fills in drawBody before it is copied into primaryBounds or
     * secondaryBounds.
     */
    public final RectF measuredBounds;
    /**
     * After drawBody this holds the top region (percentage row, or centre content in compact
     * mode). The top gap angles are computed from it.
     */
    public final RectF primaryBounds;
    public final RectF dotBounds;
    /**
     * After drawBody this holds the middle region, the counterpart of primaryBounds.
     */
    public final RectF secondaryBounds;
    /**
     * Four slots of left, top, right and bottom, at indices 0, 4, 8 and 12. rectValues holds the
     * exclusion rects where they are drawn, and rectDeltas holds them with their inset removed;
     * both are written by storeRect.
     */
    public final float[] rectValues;
    public final float[] rectDeltas;
    /**
     * Ring outline with the raw clamped gap angles. applyArcExclusions copies it as the unshifted
     * reference for secondaryArc.
     */
    public final OutlinePathGeometry primaryArc;
    /**
     * Walks the secondaryArc outline for drawPathRing's track and progress segments.
     */
    public final SliderPathRenderer trailPath;
    public final Paint progressPaint;
    /**
     * Status colours handed to UiHelpers.pickBadgeColor; drawScaled replaces colorIdle with a
     * fixed blue for the bolt colour.
     */
    public int colorGood;
    public int colorBad;
    public int colorWarning;
    public int colorIdle;
    /**
     * Percentage-text bounds from labelPaint.measureBounds; drawDuo also reads them through the
     * renderer's owner to centre its value text.
     */
    public final Rect labelBounds;
    /**
     * Scratch rect for the percentage text bounds in getBounds.
     */
    public final Rect groupBounds;
    /**
     * Bounds of the number part of the label, filled by measureContent; callers use its vertical
     * centre to place the baseline.
     */
    public final Rect measureRect;
    public final Paint.FontMetrics fontMetrics;
    public final Paint strokePaint;
    /**
     * Oval of the ring in box units, 10 to 110 across and down to 108. The constructor raises the
     * top to at least densityScale * 3.75 + 0.5.
     */
    public final RectF arcBounds;
    /**
     * Bolt outline, 15 by 23 units, drawn at the start of the percentage row.
     */
    public final Path boltPath;
    /**
     * Ring outline actually drawn when insets are set. Its gap angles are corrected for the inset
     * shift, and its cache carries the exclusion rects.
     */
    public final OutlinePathGeometry secondaryArc;
    /**
     * Stroke setting in the same units as STROKE_SCALE.
     */
    public float defaultStroke;
    /** Dual cellular rows are drawn (the preview sets it from the icon settings). */
    public boolean dualMode;
    public final StrokeMetrics strokeMetrics = new StrokeMetrics();
    public int backgroundColor;
    public int foregroundColor = -1;
    public final DuoRenderer duoRenderer;

    /**
     * Builds the helper renderers and reusable paints, then sets text sizes for level 100. The two
     * level setters come last because they need textPaint, secondaryTextPaint and labelPaint to
     * exist, and the -1 weight levels make both of them build a typeface.
     */
    public NetworkSignalDrawable() {
        ThumbLabel renderer = new ThumbLabel();
        renderer.path = new Path();
        renderer.bounds = new RectF();
        renderer.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        LabelInfo info = new LabelInfo();
        info.text = "";
        info.unit = "";
        renderer.labelInfo = info;
        renderer.geometry = new LabelGeometry();
        renderer.textCache = new TextMeasureCache();
        renderer.valueCache = new TextMeasureCache();
        renderer.textRect = new Rect();
        renderer.innerBounds = new RectF();
        renderer.outerBounds = new RectF();
        renderer.scratchBounds = new RectF();
        renderer.dirtyBounds = new RectF();
        this.styleRenderer = renderer;

        SignalIconDrawer iconDrawer = new SignalIconDrawer((byte) 8);
        iconDrawer.primary = new Paint(Paint.ANTI_ALIAS_FLAG);
        iconDrawer.secondary = new Path();
        this.dotRenderer = iconDrawer;

        this.labelPaint = new StrokeBoostTextPaint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        this.secondaryTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);

        LabelMeasureHelper helper = new LabelMeasureHelper();
        helper.primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        helper.secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        helper.fontMetrics = new Paint.FontMetrics();
        helper.textBounds = new Rect();
        this.textHelper = helper;

        this.fontWeightLevel = -1;
        this.labelWeightLevel = -1;
        this.labelSizeLevel = 100;
        this.insets = ContentOffsets.ZERO;
        this.zoomFactor = 1.0F;
        this.measuredBounds = new RectF();
        this.primaryBounds = new RectF();
        this.dotBounds = new RectF();
        this.secondaryBounds = new RectF();
        this.rectValues = new float[16];
        this.rectDeltas = new float[16];
        this.primaryArc = new OutlinePathGeometry();
        this.trailPath = new SliderPathRenderer();
        this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.colorGood = 0xFF00A000;
        this.colorBad = 0xFFFF2626;
        this.colorWarning = 0xFFFFA500;
        this.colorIdle = 0xFF2F80ED;
        this.labelBounds = new Rect();
        this.groupBounds = new Rect();
        this.measureRect = new Rect();
        this.fontMetrics = new Paint.FontMetrics();
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.arcBounds = new RectF(10.0F, 8.0F, 110.0F, 108.0F);
        this.boltPath = new Path();
        this.secondaryArc = new OutlinePathGeometry();
        this.defaultStroke = 2.7F;

        DuoRenderer duo = new DuoRenderer();
        // The duo renderer calls back into this drawable and shares its dot renderer. A level of
        // -1 stays until a state reports a Wi-Fi level of zero or more.
        duo.owner = this;
        duo.dotRenderer = this.dotRenderer;
        duo.level = -1;
        duo.label = "";
        duo.primaryText = new TextMeasureCache();
        duo.secondaryText = new TextMeasureCache();
        duo.valueText = "";
        duo.unitText = "";
        duo.prefixText = "";
        duo.textBounds = new RectF();
        duo.iconBounds = new RectF();
        duo.dotsBounds = new RectF();
        duo.labelBounds = new RectF();
        this.duoRenderer = duo;

        // Charging bolt outline in a 15 x 23 box
        this.boltPath.moveTo(8.0F, 0.0F);
        this.boltPath.lineTo(0.0F, 13.0F);
        this.boltPath.lineTo(6.0F, 13.0F);
        this.boltPath.lineTo(3.0F, 23.0F);
        this.boltPath.lineTo(15.0F, 8.0F);
        this.boltPath.lineTo(8.0F, 8.0F);
        this.boltPath.close();

        // Default sizes for level 100; fitLabelWidth and measureContent resize these paints on
        // every layout.
        this.labelPaint.setTextSize(ContextUtil.toTextSize(100));
        this.textPaint.setTextSize(StyleUtils.computeVerticalPadding(100));
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        // Tabular figures give every digit the same advance, so the percentage text keeps its
        // width as the digits change.
        this.textPaint.setFontFeatureSettings("'tnum' 1");
        this.secondaryTextPaint.setFontFeatureSettings(textPaint.getFontFeatureSettings());
        this.scale = DotMetrics.computeDensityScale(100);
        // The ring top is raised for larger density scales so the stroke stays inside the box.
        this.arcBounds.top = Math.max(8.0F, DotMetrics.computeDensityScale(100) * 3.75F + 0.5F);

        setTextLevels(100, 100);
        setLabelLevel(100);
    }

    /**
     * Passes the three region rects, each with the inset of its mode (0 top, 1 centre, 2 dots), to
     * applyArcExclusions. The fourth slot is cleared because its rect is null and its offset is
     * zero.
     */
    public static void updateBounds(NetworkSignalDrawable drawable, RectF first, RectF second, RectF third) {
        drawable.applyArcExclusions(first, second, third, null, drawable.getInsetX(0), drawable.getInsetY(0),
                drawable.getInsetX(1), drawable.getInsetY(1), drawable.getInsetX(2), drawable.getInsetY(2), 0.0F, 0.0F);
    }

    /**
     * Sets labelPaint to the size for labelSizeLevel and shrinks it when ContextUtil.fitScale
     * returns a factor below 1, with a height limit of 44. The width limit is 82 (92 in compact
     * mode) minus the bolt's 15 and the 4-unit gap; with a bolt outside compact mode that is 82 -
     * 15 - 4 = 63. labelPaint keeps the fitted size, and drawGauge draws with it. Returns the
     * fitted width, which is 0 for empty text if the paint measures it so.
     */
    public final float fitLabelWidth(String text, boolean showBolt) {
        float targetSize = ContextUtil.toTextSize(labelSizeLevel);
        StrokeBoostTextPaint paint = labelPaint;
        paint.setTextSize(targetSize);
        float measuredWidth = paint.measureWidth(text);
        float boltWidth = showBolt ? 15.0F : 0.0F;

        float minCutoff = isCompact ? 92 : 82;
        float maxWidth = minCutoff - boltWidth - (showBolt ? 4.0F : 0.0F);

        Rect tempBounds = labelBounds;
        paint.measureBounds(text, tempBounds);
        float fitScale = ContextUtil.fitScale(measuredWidth, tempBounds.height(), maxWidth, 44.0F);

        if (fitScale < 1.0F) {
            paint.setTextSize(paint.getTextSize() * fitScale);
            return paint.measureWidth(text);
        }
        return measuredWidth;
    }

    /**
     * Computes the layout for the ring gauge. It clamps both gap angles to 0..89 for primaryArc,
     * collects the top, middle and dot bounds with their insets, recomputes the four gap edges for
     * secondaryArc from those bounds, and finally stores the rects as arc exclusions.
     */
    public final void drawBody(DeviceStatus state, float batteryAngle, float signalAngle) {
        Style style = getStyle();
        RectF rect = arcBounds;
        float left = rect.left;
        float top = rect.top, right = rect.right,
                bottom = rect.bottom;
        // The last setCircular argument is the stroke width; applyArcExclusions and drawPathRing
        // read it back from the geometry as rotation.
        float radius = this.scale * 7.5F;
        float thickness = NetworkMonitor.clampRange(batteryAngle, 0.0F, 89.0F);
        float dotInset = NetworkMonitor.clampRange(signalAngle, 0.0F, 89.0F);
        primaryArc.setCircular(style, left, top, right, bottom, thickness, thickness, dotInset, dotInset, radius);

        RectF contentBounds = primaryBounds;
        // The three bounds are reset on each call so regions from an earlier state do not linger
        // in the unions below.
        contentBounds.setEmpty();
        secondaryBounds.setEmpty();
        dotBounds.setEmpty();

        RectF tempBounds = measuredBounds;
        getBounds(state, tempBounds, true);
        (isCompact ? secondaryBounds : contentBounds).set(tempBounds);
        boolean layered = isCompact;
        RectF targetBounds;
        if (layered) targetBounds = contentBounds;
        else targetBounds = secondaryBounds;

        if (layered) {
            measureContent(state);
            float contentWidth = this.contentWidth;
            if (contentWidth > 0.0F) {
                float halfWidth = contentWidth / 2.0F;
                float contentCenterY = this.contentCenterY;
                float halfHeight = this.contentHeight / 2.0F;
                // Centred on x 60 around contentCenterY. For example, width 40 and height 20 give
                // contentCenterY 12 and bounds (40, 2, 80, 22).
                targetBounds.set(60.0F - halfWidth, contentCenterY - halfHeight, halfWidth + 60.0F, halfHeight + contentCenterY);
            }
        } else if (state.hasIcon()) {
            float batteryTargetY;
            if (state.isDualSimReady()) {
                Style mode = getStyle();
                boolean extra = showCount;
                batteryTargetY = getBottomY();
                if (mode == Style.GROUPED && !extra) {
                    // The dual-SIM grouped style without a count pins the icon to y 58, as
                    // drawScaled does.
                    batteryTargetY = 58.0F;
                }
            } else
                batteryTargetY = getBottomY();
            targetBounds.set(ringDrawable.bounds);
            float leftX = targetBounds.left - 60.0F;
            float scale = layoutScale;
            targetBounds.set(leftX * scale + 60.0F,
                    HashUtil.scaleAndShift(targetBounds.top, 57.0F, scale, batteryTargetY),
                    HashUtil.scaleAndShift(targetBounds.right, 60.0F, scale, 60.0F),
                    HashUtil.scaleAndShift(targetBounds.bottom, 57.0F, scale, batteryTargetY));
        } else if (state.networkLabel().length() != 0) {
            layoutLabel(state.networkLabel(), StyleUtils.computeVerticalPadding(textLevel), scaleSpecialText, targetBounds);
            targetBounds.offset(
                    60.0F - measureLabelWidth(state.networkLabel(), StyleUtils.computeVerticalPadding(textLevel), scaleSpecialText) / 2.0F,
                    getTextBaselineY(state) - getInsetY(getLabelMode(state)));
        }
        if (!targetBounds.isEmpty()) {
            // Mode 1 (centre inset) when the content sits in the middle region outside compact
            // mode, and mode 0 (top inset) in compact mode.
            int contentMode = !isCompact ? 0x1 : 0x0;
            targetBounds.offset(getInsetX(contentMode), getInsetY(contentMode));
        }
        // Four dots of radius 4.9 * scale go into dotBounds. The dual-SIM layouts other than
        // grouped use the alternative DotMetrics positions, and RectF.union takes the first rect
        // whole while dotBounds is still empty.
        float dotScale = this.scale * 4.9F;
        for (int i = 0; i < 4; i++) {
            float dotX;
            if (state.isDualSimReady() && !isGrouped) {
                dotX = DotMetrics.calcLevelWidth(this.scale, i);
            } else {
                dotX = DotMetrics.computeSpacing(this.scale, i);
            }
            float dotY;
            if (state.isDualSimReady() && !isGrouped) {
                dotY = DotMetrics.computeContrastScore(this.scale, i);
            } else {
                dotY = DotMetrics.computeScaledLevel(this.scale, i);
            }
            dotBounds.union(getInsetX(2) + (dotX - dotScale), getInsetY(2) + (dotY - dotScale),
                    getInsetX(2) + (dotX + dotScale), getInsetY(2) + (dotY + dotScale));
        }
        // The second SIM's three dots depend on animationLevel, so the dot region grows with their
        // current position.
        if (state.isDualSimReady() && !isGrouped) {
            for (int i = 0; i < 3; i++) {
                float scaledX = getInsetX(2) + ComposeHelpers.computeOffsetExpanded(animationLevel, this.scale, i);
                float scaledY = getInsetY(2) + ComposeHelpers.computeOffsetCollapsed(animationLevel, this.scale, i);
                dotBounds.union(scaledX - dotScale, scaledY - dotScale, scaledX + dotScale, scaledY + dotScale);
            }
        }
        // The top bounds are measured against the top-region inset and the dots against the
        // bottom-region inset.
        float leftArc = getInsetX(0);
        float topArc = getInsetY(0);
        float rightArc = getInsetX(0x2);
        float bottomArc = getInsetY(0x2);

        Style currentStyle = getStyle();
        float outerLeft = arcBounds.left;
        float outerTop = arcBounds.top;
        float outerRight = arcBounds.right;
        float outerBottom = arcBounds.bottom;
        // Each gap edge is corrected separately, so a shifted region can make the gap uneven
        // between the left and right sides.
        float leftAngle = computeArcAngle(batteryAngle, true, true, contentBounds, leftArc, topArc);
        float rightAngle = computeArcAngle(batteryAngle, true, false, contentBounds, leftArc, topArc);
        float leftOuterAngle = computeArcAngle(signalAngle, false, true, dotBounds, rightArc, bottomArc);
        float rightOuterAngle = computeArcAngle(signalAngle, false, false, dotBounds, rightArc, bottomArc);
        float strokeWidth = scale * 7.5F;
        secondaryArc.setCircular(currentStyle, outerLeft, outerTop, outerRight, outerBottom, leftAngle, rightAngle, leftOuterAngle, rightOuterAngle, strokeWidth);
        updateBounds(this, contentBounds, secondaryBounds, dotBounds);
    }

    /**
     * Measures the centre content. An icon gives its bounds times layoutScale. A label is split
     * into a number part and a remainder at 75 percent size, then shrunk when ContextUtil.fitScale
     * against 86 wide and 38 reports a factor below 1. An empty label gives all zeros and a
     * contentCenterY of 2. textPaint, secondaryTextPaint and measureRect keep the values for the
     * final size, and drawScaled and getTextBaselineY draw with them.
     */
    public final void measureContent(DeviceStatus state) {
        scaleSpecialText = state.isDualSimReady() && !isCapsule;
        float height;
        if (state.hasIcon()) {
            contentScale = layoutScale;
            CheckIcon drawable = ringDrawable;
            contentWidth = drawable.bounds.width() * layoutScale;
            height = drawable.bounds.height() * layoutScale;
            contentHeight = height;
        } else {
            String label = state.networkLabel();
            if (label.length() == 0) {
                height = 0.0F;
                contentScale = 0.0F;
                contentWidth = 0.0F;
                contentHeight = 0.0F;
            } else {
                // The label in the content region is drawn at 65 percent of the level's text size.
                float primaryTextSize = StyleUtils.computeVerticalPadding(textLevel) * 0.65F;
                Paint textPaint = this.textPaint;
                textPaint.setTextSize(primaryTextSize);

                String numberPortion = ComposeHelpers.normalizeNetworkType(label);
                String prefixPortion;
                // The remainder after the normalized part becomes the smaller suffix. If the
                // normalized part of "5GA" is "5G", the suffix is "A".
                if (label.length() > numberPortion.length()) {
                    prefixPortion = label.substring(numberPortion.length());
                } else {
                    prefixPortion = "";
                }
                Paint secondaryPaint = this.secondaryTextPaint;
                if (prefixPortion.length() != 0) {
                    secondaryPaint.setTextSize(textPaint.getTextSize() * 0.75F);
                }
                // The helper measures the joined text at textPaint's current size, so it is
                // measured again after shrinking.
                float totalWidth = measureLabel(numberPortion, prefixPortion);
                Rect bounds = measureRect;
                textPaint.getTextBounds(numberPortion, 0, numberPortion.length(), bounds);
                float fitScale = ContextUtil.fitScale(totalWidth, bounds.height(), 86.0F, 38.0F);
                if (fitScale < 1.0F) {
                    textPaint.setTextSize(textPaint.getTextSize() * fitScale);
                    if (prefixPortion.length() != 0) {
                        secondaryPaint.setTextSize(textPaint.getTextSize() * 0.75F);
                    }
                    totalWidth = measureLabel(numberPortion, prefixPortion);
                    textPaint.getTextBounds(numberPortion, 0, numberPortion.length(), bounds);
                }
                contentWidth = totalWidth;
                if (prefixPortion.length() == 0) {
                    height = bounds.height();
                } else {
                    // With a suffix the height is at least 28, whatever the number's ink height.
                    height = Math.max(bounds.height(), 28.0F);
                }
                contentHeight = height;
            }
        }
        // The content is centred half its height plus 2 units below the box top.
        contentCenterY = height / 2.0F + 2.0F;
    }

    /**
     * Writes a rect into the slot starting at index, which callers pass as 0, 4, 8 or 12. The
     * values are the rect as drawn and the deltas are the rect minus its offset. A null rect or a
     * zero offset zeroes both; for example (10, 20, 30, 40) with offset (5, 0) gives deltas 5, 20,
     * 25, 40.
     */
    public final void storeRect(int index, RectF rect, float offsetX, float offsetY) {
        // Without an offset the slot is cleared
        if (offsetX == 0.0F && offsetY == 0.0F) {
            rect = null;
        }
        float[] values = rectValues;
        values[index] = rect == null ? 0.0F : rect.left;
        values[index + 1] = rect == null ? 0.0F : rect.top;
        values[index + 2] = rect == null ? 0.0F : rect.right;
        values[index + 3] = rect == null ? 0.0F : rect.bottom;
        float[] deltas = rectDeltas;
        deltas[index] = rect == null ? 0.0F : rect.left - offsetX;
        deltas[index + 1] = rect == null ? 0.0F : rect.top - offsetY;
        deltas[index + 2] = rect == null ? 0.0F : rect.right - offsetX;
        deltas[index + 3] = rect == null ? 0.0F : rect.bottom - offsetY;
    }

    /**
     * Maps the clamped level to a font weight for labelPaint: up to 100 it is linear from 400 at
     * level 50 to 700 at level 100, and above 100 it rises by 200 per 80 levels (level 180 gives
     * 900). Levels above 100 also add a stroke boost of 0.00075 per level, so 140 gives 0.03. An
     * unchanged level returns early, so no typeface is rebuilt.
     */
    public final void setLabelLevel(int level) {
        int clamped = ContextUtil.clampPercentWeight(level);
        if (labelWeightLevel == clamped) {
            return;
        }
        labelWeightLevel = clamped;
        int weightLevel = ContextUtil.clampPercentWeight(clamped);
        int finalWeight;
        if (weightLevel <= 100) {
            weightLevel -= 50;
            finalWeight = Math.round(300.0F * weightLevel / 50.0F + 400.0F);
        } else {
            finalWeight = Math.round(200.0F * (weightLevel - 100) / 80.0F + 700.0F);
        }
        Typeface typeface = ContextUtil.createTypeface(finalWeight);
        StrokeBoostTextPaint paint = this.labelPaint;
        paint.setTypeface(typeface);
        paint.strokeBoost = Math.max(0.0F, ContextUtil.clampPercentWeight(clamped) - 100) * 0.00075F;
        paint.applyStrokeBoost();
    }

    /**
     * Non-finite, zero or negative values become 1 so inset conversion keeps a usable divisor.
     */
    public final void setZoomFactor(float zoomFactor) {
        float safeZoom = 1.0F;
        if (!Float.isFinite(zoomFactor) || zoomFactor <= 0) {
            zoomFactor = safeZoom;
        }
        this.zoomFactor = zoomFactor;
    }

    /** Draws every layer at full alpha and the default zoom. */
    public final void drawStatic(Canvas canvas, float x, float y, float targetWidth, DeviceStatus state, int baseColor, boolean isCharging) {
        drawSafely(canvas, x, y, targetWidth, state, baseColor, isCharging, 7, 1.0F, Float.NaN);
    }

    /** x of the content centre in the 120-unit box. */
    public final float ringInset(DeviceStatus state) {
        return getContentCenterX(state);
    }

    /** The icon scale of a dual-SIM capsule: the capsule's fitted scale times the layout scale. */
    public final float layoutScaleFor(DeviceStatus state) {
        styleRenderer.updateTextLayout(this, state);
        return styleRenderer.computeHeight(this) * layoutScale;
    }

    public final void setAnimationLevel(float level) {
        animationLevel = UtilityHelpers.clamp01(level);
    }

    /**
     * The secondary level sets the typeface of both centre text paints: up to 100 it is linear
     * from 400 at level 80 to 600 at level 100, and above 100 it adds 300 per 80 levels (180 gives
     * 900). The typeface is rebuilt only when the clamped level changes, while the primary level
     * always goes to the ring icon.
     */
    public final void setTextLevels(int primaryLevel, int secondaryLevel) {
        int levelValue = UiHelpers.clampWeight(secondaryLevel);
        if (fontWeightLevel != levelValue) {
            fontWeightLevel = levelValue;
            int levelValueRaw = UiHelpers.clampWeight(levelValue);
            int finalWeight;
            if (levelValueRaw <= 100) {
                levelValueRaw -= 80;
                finalWeight = Math.round(200.0F * levelValueRaw / 20.0F + 400.0F);
            } else {
                finalWeight = Math.round(300.0F * (levelValueRaw - 100) / 80.0F + 600.0F);
            }
            Typeface typeface = ContextUtil.createTypeface(finalWeight);
            Paint primaryPaint = textPaint;
            primaryPaint.setTypeface(typeface);
            // The suffix paint copies the main typeface so both parts of a label share one weight.
            secondaryTextPaint.setTypeface(primaryPaint.getTypeface());
        }
        ringDrawable.setLevel(primaryLevel);
    }

    /**
     * Returns false only when useCross is set and the point is within the clearance of either
     * diagonal of the 8-unit cross centred on the cross centre; every other call returns true. The
     * clearance is 2 * max(0.01, scale) plus dotSize, so scale 1 with a 4.9 dot gives 6.9.
     */
    public final boolean isClearOfArc(boolean useCross, float x, float y, float crossCenterX,
                                      float crossCenterY, float dotSize) {
        float arcCombinedStroke = scale;
        if (useCross) {
            float clearance = Math.max(0.01F, arcCombinedStroke) * 4.0F / 2.0F + dotSize;
            float crossLeft = crossCenterX - 4.0F;
            float crossTop = crossCenterY - 4.0F;
            float crossRight = crossCenterX + 4.0F;
            float crossBottom = crossCenterY + 4.0F;
            // Distance to both diagonals of the cross marker
            if (Math.min(CapsuleLayoutUtils.distanceToSegment(x, y, crossLeft, crossTop, crossRight, crossBottom),
                    CapsuleLayoutUtils.distanceToSegment(x, y, crossRight, crossTop, crossLeft, crossBottom)) <= clearance) {
                return false;
            }
        }
        return true;
    }

    /**
     * Prepares strokePaint for ring arcs with width 7.5 * scale and round ends. Callers pass 48
     * for the track and 255 for progress, and both are combined with the global alpha.
     */
    public final void configureStroke(int color, int alphaLevel) {
        Paint paint = strokePaint;
        paint.setColor(color);
        paint.setAlpha(UiHelpers.computeAlphaBlend(alpha, color, alphaLevel));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(7.5F * scale);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * Computes the ink bounds of a label laid out left to right from a baseline at the origin:
     * head part, tail part, then the suffix at 75 percent size and raised by 3 percent of the
     * size. The tail and suffix are narrowed to 0.8 for a compact "5G" with suffix "A". Empty text
     * or a non-finite or non-positive size leaves outBounds empty. It uses the helper's paints
     * prepared from textPaint, so textPaint itself is not changed.
     */
    public final void layoutLabel(String text, float textSize, boolean compact, RectF outBounds) {
        int weightLevel = this.fontWeightLevel;
        LabelMeasureHelper helper = this.textHelper;
        Paint secondaryPaint = (Paint) helper.secondaryPaint;
        Paint primaryPaint = (Paint) helper.primaryPaint;
        Paint mainPaint = this.textPaint;
        outBounds.setEmpty();
        if (text != null && text.length() != 0 && Float.isFinite(textSize) && !(textSize <= 0.0F)) {
            String sizePortion = ComposeHelpers.normalizeNetworkType(text);
            String prefixPortion = CommonUtils.remainder(text, sizePortion);
            String suffix = CommonUtils.headPart(sizePortion, prefixPortion, compact);
            String suffix1 = CommonUtils.tailPart(sizePortion, prefixPortion, compact);
            helper.prepare(mainPaint, textSize);
            float extraRadius = UiHelpers.computeExtraRadius(weightLevel);
            helper.unionTextBounds(outBounds, primaryPaint, suffix, 0.0F, 0.0F, extraRadius);
            float boundsWidth = primaryPaint.measureText(suffix);
            if (suffix1.length() != 0) {
                // The width scale is set only around the tail and reset to 1 so the next head
                // measured with this paint is not narrowed.
                primaryPaint.setTextScaleX((compact && "5G".equals(sizePortion) && "A".equals(prefixPortion)) ? 0.8F : 1.0F);
                helper.unionTextBounds(outBounds, primaryPaint, suffix1, boundsWidth, 0.0F, extraRadius);
                boundsWidth += primaryPaint.measureText(suffix1);
                primaryPaint.setTextScaleX(1.0F);
            }
            if (prefixPortion.length() != 0) {
                secondaryPaint.setTypeface(mainPaint.getTypeface());
                secondaryPaint.setFontFeatureSettings(mainPaint.getFontFeatureSettings());
                secondaryPaint.setTextSize(0.75F * textSize);
                secondaryPaint.setTextScaleX((compact && "5G".equals(sizePortion) && "A".equals(prefixPortion)) ? 0.8F : 1.0F);
                helper.unionTextBounds(outBounds, secondaryPaint, prefixPortion, boundsWidth, -textSize * 0.03F, extraRadius);
                secondaryPaint.setTextScaleX(1.0F);
            }
        }
    }

    /**
     * Chooses the inset region for the centre text: 2 (bottom) for the dual-SIM duo, 1 (centre)
     * for the dual-SIM capsule or any layout outside compact mode, otherwise 0 (top).
     */
    public final int getLabelMode(DeviceStatus state) {
        if (state.isDualSimReady() && duoRenderer.enabled) {
            return 0x2;
        }
        if (state.isDualSimReady() && isCapsule || !isCompact) {
            return 0x1;
        }
        return 0x0;
    }

    /**
     * Draws a label centred on x at textPaint's current size. With neither suffix nor tail it is
     * one centred draw. Otherwise the parts are drawn left-aligned from x minus half of head +
     * tail * width scale + suffix; for example widths 20, 10 at 0.8 and 6 give a total of 34 and a
     * start at x - 17. textPaint is left with left alignment.
     */
    public final void drawLabel(Canvas canvas, String text, float x, float y, int color) {
        float textAlpha = this.alpha;
        int depth = this.fontWeightLevel;
        boolean include = this.scaleSpecialText;
        Paint textPaint = this.textPaint;
        Paint secondaryPaint = this.secondaryTextPaint;
        String numberPortion = ComposeHelpers.normalizeNetworkType(text);
        String prefixPortion = CommonUtils.remainder(text, numberPortion);
        String sizePortion = CommonUtils.headPart(numberPortion, prefixPortion, include);
        String suffixPortion = CommonUtils.tailPart(numberPortion, prefixPortion, include);
        float letterSpacing = UiHelpers.computeExtraRadius(depth);
        textPaint.setColor(color);
        textPaint.setAlpha(UiHelpers.computeAlphaBlend(textAlpha, color, 0xFF));
        textPaint.setTextScaleX(1.0F);
        CommonUtils.applyExtraStroke(textPaint, letterSpacing);
        if (prefixPortion.length() == 0 && suffixPortion.length() == 0) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, x, y, textPaint);
            return;
        }
        float textSize = textPaint.getTextSize();
        secondaryPaint.setColor(color);
        secondaryPaint.setAlpha(UiHelpers.computeAlphaBlend(textAlpha, color, 0xFF));
        secondaryPaint.setTextSize(0.75F * textSize);
        secondaryPaint.setTextScaleX((include && "5G".equals(numberPortion) && "A".equals(prefixPortion)) ? 0.8F : 1.0F);
        CommonUtils.applyExtraStroke(secondaryPaint, letterSpacing);

        float value = textPaint.measureText(sizePortion);
        float center;
        if (suffixPortion.length() == 0) {
            center = 0.0F;
        } else {
            float suffixWidth = textPaint.measureText(suffixPortion);
            // The tail is measured at full width and then scaled, because its draw uses the same
            // 0.8 width scale.
            center = ((include && "5G".equals(numberPortion) && "A".equals(prefixPortion)) ? 0.8F : 1.0F) * suffixWidth;
        }

        float centerX = x - (value + center + (prefixPortion.length() != 0 ? secondaryPaint.measureText(prefixPortion) : 0.0F)) / 2.0F;
        Paint.Align currentAlign = Paint.Align.LEFT;
        textPaint.setTextAlign(currentAlign);
        canvas.drawText(sizePortion, centerX, y, textPaint);
        float currentX = centerX + value;
        if (suffixPortion.length() != 0) {
            textPaint.setTextScaleX((include && "5G".equals(numberPortion) && "A".equals(prefixPortion)) ? 0.8F : 1.0F);
            canvas.drawText(suffixPortion, currentX, y, textPaint);
            textPaint.setTextScaleX(1.0F);
            currentX += center;
        }
        secondaryPaint.setTextAlign(currentAlign);
        if (prefixPortion.length() != 0) {
            // The suffix is raised by 3 percent of the text size, as in layoutLabel.
            canvas.drawText(prefixPortion, currentX, y - textSize * 0.03F, secondaryPaint);
        }
        secondaryPaint.setTextScaleX(1.0F);
    }

    /**
     * Measures number and suffix as one string through the helper, at textPaint's current size.
     */
    public final float measureLabel(String number, String suffix) {
        String combined = number + suffix;
        Paint textPaint = this.textPaint;
        float textSize = textPaint.getTextSize();
        boolean include = this.scaleSpecialText;
        return textHelper.measureTextWidth(combined, textSize, textPaint, include);
    }

    /**
     * Recomputes the layout for a state without drawing. The dual-SIM capsule updates the style
     * renderer, and the duo repeats drawDuo's preparation and calls drawContent. Every other
     * layout turns the width of the top region into a gap angle and runs drawBody.
     */
    public final void updateFromState(DeviceStatus state) {
        boolean dualSim = state.isDualSimReady();
        this.scaleSpecialText = dualSim && !isCapsule;
        if (state.isDualSimReady() && isCapsule) {
            styleRenderer.updateLabelBounds(this, state);
            return;
        }

        String text = "";
        float batteryAngle = 0.0F;
        if (state.isDualSimReady()) {
            DuoRenderer layout = duoRenderer;
            if (layout.enabled) {
                String labelText = state.networkLabel();
                if (labelText.length() != 0) {
                    // Only non-empty labels and levels of zero or more replace the remembered
                    // values, so the duo keeps showing the last known ones.
                    layout.label = labelText;
                }
                if (state.hasIcon()) {
                    int level = state.wifiLevel;
                    if (level >= 0) {
                        layout.level = level;
                    }
                }
                float progress = UtilityHelpers.clamp01(layout.progress);
                // The duo shows the label only when details are on and the bound SIM is present,
                // registered, in service and not in airplane mode.
                boolean ready = state.showDetails && state.hasSim && state.boundSimRegistered && state.boundSimInService && !state.airplaneMode;
                float textProgress;
                // textProgress is 1 with neither icon nor ready label, 0 when ready, and otherwise
                // follows 1 - progress.
                if (!state.hasIcon() && !ready) {
                    textProgress = 1.0F;
                } else if (!ready) {
                    textProgress = 1.0F - UtilityHelpers.clamp01(progress);
                } else {
                    textProgress = 0.0F;
                }
                if (ready) {
                    text = labelText.length() == 0 ? layout.label : labelText;
                }
                layout.drawContent(state, layout.measureLabelWidth(text), layout.measureValueWidth(layout.buildLabel(state)), progress, textProgress);
                return;
            }
        }

        if (showCount) {
            int count = state.batteryLevel;
            if (count >= 0) {
                text = NUMBER_LABELS[Math.min(100, count)];
            }
        }
        boolean showBolt = state.charging && getStyle() == Style.CAPSULE;

        float labelWidth = fitLabelWidth(text, showBolt);
        float boltSize = showBolt ? 15.0F : 0.0F;
        // The 4-unit gap is added only when both text and bolt are present, so text 30 wide with a
        // bolt gives 30 + 15 + 4 = 49.
        float totalWidth = labelWidth + boltSize + (!(labelWidth <= 0.0F) && !(boltSize <= 0.0F) ? 4.0F : 0.0F);

        if (isCompact) {
            measureContent(state);
        }
        boolean emptyText = text.length() == 0;

        // The top gap must fit the top region: the centre content in compact mode, otherwise the
        // percentage row, and it stays 0 when no text is shown.
        if (isCompact) {
            batteryAngle = Math.max(0.0F, contentWidth);
        } else if (!emptyText) {
            batteryAngle = Math.max(0.0F, totalWidth);
        }

        drawBody(state, ContextUtil.toGapAngle(batteryAngle, 1.2F),
                state.isDualSimReady() ? CapsuleLayoutUtils.signalGapAngle(getStyle(), scale) : CapsuleLayoutUtils.defaultSignalGapAngle(scale));
    }

    /**
     * Inset region for the centre icon: 1 for the dual-SIM capsule or duo and for any layout
     * outside compact mode, otherwise 0.
     */
    public final int getIconMode(DeviceStatus state) {
        if (state.isDualSimReady() && (isCapsule || duoRenderer.enabled) || !isCompact) {
            return 1;
        }
        return 0;
    }

    /**
     * The larger of the icon's two half-heights about its centre, times the factor; bounds
     * symmetric about the centre give half the height.
     */
    public final float getScaledHeight(float max) {
        RectF bounds = ringDrawable.bounds;
        float centerY = bounds.centerY();
        return Math.max(centerY - bounds.top, bounds.bottom - centerY) * max;
    }

    public final float getScaledHalfWidth(float factor) {
        return ringDrawable.bounds.width() * factor / 2.0F;
    }

    /**
     * The dual-SIM capsule takes the icon centre from the capsule layout; every other layout uses
     * x 60 plus the icon-region inset.
     */
    public final float getContentCenterX(DeviceStatus state) {
        if (state.isDualSimReady() && isCapsule) {
            return getTextCenterX(state);
        }
        return getInsetX(getIconMode(state)) + 60.0F;
    }

    /**
     * Vertical centre of the icon: 60 for the dual-SIM capsule, the icon centre scaled and shifted
     * to 55 for the duo, contentCenterY (2 higher for dual SIM) in compact mode, and otherwise the
     * icon centre scaled and shifted to getBottomY or to 58 for grouped dual SIM without a count.
     * The icon-region inset is added to each result. Compact mode measures the content first so
     * contentCenterY matches the state.
     */
    public final float getContentCenterY(DeviceStatus state) {
        if (this.isCompact) {
            measureContent(state);
        }
        Style style = getStyle();
        boolean dualSim = state.isDualSimReady();
        boolean compact = this.isCompact;
        boolean extra = this.showCount;
        float bottomY = getBottomY();
        float centerY = this.contentCenterY;
        float iconCenterY = ringDrawable.bounds.centerY();
        float scale = this.layoutScale;
        float offset;
        if (dualSim) {
            if (style == Style.CAPSULE) {
                offset = 60.0F;
                return getInsetY(getIconMode(state)) + offset;
            }
            if (style == Style.DUO) {
                offset = HashUtil.scaleAndShift(iconCenterY, 57.0F, scale, 55.0F);
                return getInsetY(getIconMode(state)) + offset;
            }
        }
        offset = compact ? centerY - (dualSim ? 2.0F : 0.0F)
                : HashUtil.scaleAndShift(iconCenterY, 57.0F, scale, dualSim && style == Style.GROUPED && !extra ? 58.0F : bottomY);
        return getInsetY(getIconMode(state)) + offset;
    }

    /**
     * Moves a gap edge by the change that the inset shift causes where the region's outline meets
     * the ring. The crossing is found once for the rect with its inset removed and once as drawn,
     * and the difference is added to the default. For example a default of 30 with crossings 25
     * and 32 gives 37, limited to ±179. An empty rect or a zero inset keeps the default.
     */
    public final float computeArcAngle(float defaultAngle, boolean usePrimaryBounds, boolean isOuterTens,
                                       RectF primaryBounds, float leftInset, float topInset) {
        if (!primaryBounds.isEmpty() && (leftInset != 0.0F || topInset != 0.0F)) {
            float trackStroke = scale * 7.5F;
            // The crossing is tested half a stroke plus 2 units outside the rect, the same padding
            // applyArcExclusions uses.
            float spacing = trackStroke / 2.0F + 2.0F;

            float matchedReferenceAngle = LayoutUtils.computeArcCrossing(
                    arcBounds.centerX(),
                    arcBounds.centerY(),
                    arcBounds.width() / 2.0F,
                    arcBounds.height() / 2.0F,
                    primaryBounds.left - leftInset,
                    primaryBounds.top - topInset,
                    primaryBounds.right - leftInset,
                    primaryBounds.bottom - topInset,
                    spacing,
                    usePrimaryBounds,
                    isOuterTens
            );

            float currentReferenceAngle = LayoutUtils.computeArcCrossing(
                    arcBounds.centerX(),
                    arcBounds.centerY(),
                    arcBounds.width() / 2.0F,
                    arcBounds.height() / 2.0F,
                    primaryBounds.left,
                    primaryBounds.top,
                    primaryBounds.right,
                    primaryBounds.bottom,
                    spacing,
                    usePrimaryBounds,
                    isOuterTens
            );

            float adjustedAngle = currentReferenceAngle + defaultAngle - matchedReferenceAngle;
            float upperBound = 179.0F;
            float lowerBound = -179.0F;

            return Math.max(lowerBound, Math.min(upperBound, adjustedAngle));
        }
        return defaultAngle;
    }

    /**
     * Y position of the ring content for a label mode: 60 for mode 1 in the capsule with an icon,
     * contentCenterY for mode 1 in compact mode, getBottomY or 57 (without icon) for mode 1
     * otherwise, 105.5 for mode 2, and 60 for mode 0. Only mode 1 adds the icon-region inset.
     */
    public final float getRingOffset(int labelMode, DeviceStatus state) {
        float offset = 60.0F;
        if (labelMode != 1 || !isCapsule || !state.hasIcon()) {
            if (labelMode == 1) {
                if (isCompact) {
                    measureContent(state);
                    offset = contentCenterY;
                } else {
                    offset = state.hasIcon() ? getBottomY() : 57.0F;
                }
            } else if (labelMode == 2) {
                offset = 105.5F;
            }
        }
        return offset + (labelMode == 1 ? getInsetY(getIconMode(state)) : 0.0F);
    }

    /**
     * Updates secondaryArc's cache with the exclusion rects. Without insets the cache is rebuilt
     * with none. With insets the four rects and their deltas go into the slot arrays, and the
     * padding is half the stroke width plus 2. The unshifted primary arc is passed as a snapshot
     * so the cache can compare shifted and unshifted outlines; recomputeCache runs only when
     * rebuild returns true.
     */
    public final void applyArcExclusions(RectF first, RectF second, RectF third, RectF fourth,
                                         float firstX, float firstY, float secondX, float secondY,
                                         float thirdX, float thirdY, float fourthX, float fourthY) {
        boolean withInsets = hasInsets();
        OutlinePathGeometry shape = secondaryArc;
        if (!withInsets) {
            if (shape.cache.rebuild(shape, EMPTY_RECTS, null, 0.0F, null, null)) {
                shape.recomputeCache();
            }
        } else {
            storeRect(0, first, firstX, firstY);
            storeRect(4, second, secondX, secondY);
            storeRect(8, third, thirdX, thirdY);
            storeRect(12, fourth, fourthX, fourthY);
            float padding = shape.rotation / 2.0F + 2.0F;
            LayoutCache builder = shape.cache;
            float[] deltas = rectDeltas;
            ObjectTuple snapshot;
            if (deltas != null) {
                OutlinePathGeometry source = primaryArc;
                if (source != null && source.isValid()) {
                    ObjectTuple cached = builder.cachedSnapshot;
                    // The copied primary arc is reused while its snapshot key matches. A new
                    // OutlinePathGeometry is built only when the source shape changes.
                    if (cached != null && Arrays.equals((float[]) cached.second, ShapeUtils.snapshotKey(source))) {
                        snapshot = builder.cachedSnapshot;
                    } else {
                        // Copy the unshifted shape together with its segment state
                        snapshot = new ObjectTuple();
                        OutlinePathGeometry copy = new OutlinePathGeometry();
                        snapshot.first = copy;
                        snapshot.second = ShapeUtils.snapshotKey(source);
                        // The copy is rebuilt with the setter that matches the source's shape type
                        // so it has the same outline.
                        if (source.shapeType == ShapeType.CAPSULE) {
                            copy.setCapsule(source.boundsWidth, source.boundsHeight, source.startRadius, source.endRadius,
                                    source.sideRadius, source.bottomEndSize, source.rotation,
                                    source.offsetX, source.offsetY, source.scale);
                        } else {
                            copy.setCircular(source.cornerType, source.originX, source.originY, source.width, source.height,
                                    source.topStartCorner, source.topEndCorner, source.bottomEndCorner, source.bottomStartCorner, source.rotation);
                        }
                        LayoutCache sourceBuilder = source.cache;
                        int count;
                        if (sourceBuilder.hasSegments) {
                            count = sourceBuilder.segmentCount;
                        } else {
                            count = 0;
                        }
                        snapshot.third = new float[count];
                        snapshot.fourth = new float[count];
                        snapshot.fifth = new boolean[count];
                        for (int index = 0; index < count; index++) {
                            ((float[]) snapshot.third)[index] = source.cache.segmentStart(index);
                            ((float[]) snapshot.fourth)[index] = source.cache.segmentEnd(index);
                            ((boolean[]) snapshot.fifth)[index] = source.cache.segmentVisible(index);
                        }
                    }
                } else {
                    snapshot = null;
                }
            } else {
                snapshot = null;
            }
            if (builder.rebuild(shape, rectValues, deltas, padding, snapshot, null)) {
                shape.recomputeCache();
            }
        }
    }

    /**
     * Draws the ring gauge for the single-SIM layouts and the non-duo dual-SIM styles. Each side
     * of the ring spans 180 minus the top and bottom gaps, starting at 90 plus the bottom gap on
     * the left and at 270 plus the top gap on the right (Canvas angles run clockwise from 3
     * o'clock). For gaps of 20 and 30 each side is 130 degrees: 120 to 250 and 290 to 60. With no
     * top gap one arc twice that length is drawn.
     */
    public final void drawGauge(Canvas canvas, DeviceStatus state, int baseColor, int activeColor, int labelColor, int skipFlags) {
        Rect bounds = this.labelBounds;
        StrokeBoostTextPaint textPaint = this.labelPaint;
        int batteryLevel;
        String label;
        if (showCount && (batteryLevel = state.batteryLevel) >= 0) {
            label = NUMBER_LABELS[Math.min(100, batteryLevel)];
        } else {
            label = "";
        }
        boolean showBolt = state.charging && getStyle() == Style.CAPSULE;
        float textWidth = fitLabelWidth(label, showBolt);
        float boltWidth = showBolt ? 15 : 0;
        // Same row width as updateFromState and getBounds, so the top gap matches the drawn text.
        float rowWidth = (!(textWidth <= 0.0F) && !(boltWidth <= 0.0F) ? 4 : 0) + (textWidth + boltWidth);
        if (isCompact) {
            measureContent(state);
        }
        boolean emptyLabel = label.length() == 0;
        float sweepAngle = ContextUtil.toGapAngle(isCompact ? Math.max(0.0F, contentWidth)
                : !emptyLabel ? Math.max(0.0F, rowWidth) : 0.0F, 1.2F);
        float showPercent;
        if (state.isDualSimReady()) {
            showPercent = CapsuleLayoutUtils.signalGapAngle(getStyle(), scale);
        } else {
            showPercent = CapsuleLayoutUtils.defaultSignalGapAngle(scale);
        }
        float startAngle = Math.max(0.0F, 180.0F - sweepAngle - showPercent);
        float elapsedPercent = startAngle * 2.0F;
        float trackStart = showPercent + 90.0F;
        float foregroundStart = sweepAngle + 270.0F;
        boolean fullRing = sweepAngle <= 0.0F;
        drawBody(state, sweepAngle, showPercent);

        if ((skipFlags & 0x20) == 0) {
            Paint arcPaint = strokePaint;
            if ((skipFlags & 0x120) == 0) {
                if (hasInsets()) {
                    drawPathRing(canvas, state, activeColor, baseColor);
                } else {
                    // The whole track takes the active colour when the battery is at 0, otherwise
                    // the base colour at low alpha.
                    configureStroke(state.batteryLevel == 0 ? activeColor : baseColor, 48);
                    RectF arcBounds = this.arcBounds;
                    if (fullRing) {
                        canvas.drawArc(arcBounds, trackStart, elapsedPercent, false, arcPaint);
                    } else {
                        canvas.drawArc(arcBounds, trackStart, startAngle, false, arcPaint);
                        canvas.drawArc(arcBounds, foregroundStart, startAngle, false, arcPaint);
                    }
                    int batteryValue = state.batteryLevel;
                    if (batteryValue > 0) {
                        // Progress runs up the left side first and continues on the right: at 75
                        // percent with 130-degree sides it is 195 degrees, so 130 on the left and
                        // 65 on the right.
                        float foreground = elapsedPercent * Math.min(100, batteryValue) / 100.0F;
                        configureStroke(activeColor, 255);
                        if (fullRing) {
                            canvas.drawArc(arcBounds, trackStart, foreground, false, arcPaint);
                        } else {
                            canvas.drawArc(arcBounds, trackStart, Math.min(startAngle, foreground), false, arcPaint);
                            if (foreground > startAngle) {
                                canvas.drawArc(arcBounds, foregroundStart, foreground - startAngle, false, arcPaint);
                            }
                        }
                    }
                }
            }
            int contentCount = canvas.save();
            try {
                // The percentage row is in the top region outside compact mode and in the middle
                // region in compact mode, so it takes that region's inset.
                canvas.translate(getInsetX(isCompact ? 1 : 0), getInsetY(isCompact ? 1 : 0));
                float x = 60.0F - rowWidth / 2.0F;
                if (showBolt) {
                    int boltSave = canvas.save();
                    canvas.translate(x, isCompact ? 45.5F : 2.5F);
                    setFillPaint(labelColor, 255);
                    // Above scale 1 the bolt is also stroked 2 * (scale - 1) wide, which getBounds
                    // accounts for by growing its box by scale - 1.
                    if (this.scale > 1.0F) {
                        arcPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                        arcPaint.setStrokeWidth((this.scale - 1.0F) * 2.0F);
                        arcPaint.setStrokeJoin(Paint.Join.ROUND);
                    }
                    canvas.drawPath(boltPath, arcPaint);
                    canvas.restoreToCount(boltSave);
                    x += boltWidth + (textWidth > 0.0F ? 4 : 0);
                }
                if (textWidth > 0.0F) {
                    // Fully transparent black falls back to a dark text color
                    if ((0xFFFFFF & activeColor) == 0) {
                        activeColor = 0xCC000000;
                    }
                    textPaint.setColor(activeColor);
                    textPaint.setAlpha(UiHelpers.computeAlphaBlend(alpha, activeColor, 255));
                    textPaint.measureBounds(label, bounds);
                    // The text starts half a stroke width right of the row start so the boosted
                    // stroke stays inside the measured row.
                    canvas.drawText(label, textPaint.getStrokeWidth() / 2.0F + x, getTextBaseline(state, bounds), textPaint);
                }
            } finally {
                canvas.restoreToCount(contentCount);
            }
        }
    }

    /**
     * Returns the baseline that puts the ink centre of bounds at max(57 in compact mode or 10
     * otherwise, half height + 2), plus 2 (0 for dual SIM outside the grouped style) and 1 more in
     * compact mode. Bounds from -20 to 0 outside compact mode with a single SIM give max(10, 12) +
     * 2 + 10 = 24.
     */
    public final float getTextBaseline(DeviceStatus state, Rect bounds) {
        float baseline = state.isDualSimReady() && !isGrouped ? 0.0F : 2.0F;
        boolean compact = isCompact;
        float mediaBaseline = baseline + (compact ? 1.0F : 0.0F);
        return Math.max(compact ? 57.0F : 10.0F, bounds.height() / 2.0F + 2.0F) + mediaBaseline
                - (bounds.top + bounds.bottom) / 2.0F;
    }

    /**
     * Fills outBounds with the ink area of the percentage row, or with the capsule or duo
     * renderer's bounds for those dual-SIM styles. A null state leaves it empty. The row follows
     * drawGauge's layout, including the bolt only when includeMargins is set. labelPaint's size
     * and alignment are restored afterwards because fitLabelWidth resizes the paint.
     */
    public final void getBounds(DeviceStatus state, RectF outBounds, boolean includeMargins) {
        Rect labelBounds = this.groupBounds;
        DuoRenderer layout = duoRenderer;
        outBounds.setEmpty();
        if (state == null) {
            return;
        }

        StrokeBoostTextPaint paint = labelPaint;
        float previousSize = paint.getTextSize();
        Paint.Align previousAlign = paint.getTextAlign();

        try {
            paint.setTextAlign(Paint.Align.LEFT);

            if (state.isDualSimReady() && isCapsule) {
                styleRenderer.computeBounds(this, state, outBounds);
            } else if (state.isDualSimReady() && layout.enabled) {
                layout.measureBounds(state, outBounds);
            } else {
                int level;
                String label;
                if (this.showCount && (level = state.batteryLevel) >= 0) {
                    label = NUMBER_LABELS[Math.min(100, level)];
                } else {
                    label = "";
                }

                boolean showBattery = false;
                if (state.charging && getStyle() == Style.CAPSULE) {
                    showBattery = true;
                }

                float labelWidth = fitLabelWidth(label, showBattery);
                float ringWidth = showBattery ? 15.0F : 0.0F;
                float left = 60.0F - (labelWidth + ringWidth + (labelWidth > 0.0F && showBattery ? 4.0F : 0.0F)) / 2.0F;

                if (showBattery) {
                    float boltTop = isCompact ? 45.5F : 2.5F;
                    // Matches drawGauge's bolt stroke, which is 2 * (scale - 1) wide and so
                    // spreads scale - 1 on each side.
                    float grow = Math.max(0.0F, scale - 1.0F);
                    if (includeMargins) {
                        outBounds.set(left - grow, boltTop - grow, left + 15.0F + grow, boltTop + 23.0F + grow);
                    }
                    left = ringWidth + (labelWidth > 0.0F ? 4.0F : 0.0F) + left;
                }
                if (label.length() != 0 && labelWidth > 0.0F) {
                    paint.measureBounds(label, labelBounds);
                    float textLeftX = paint.getStrokeWidth() / 2.0F + left;
                    float baselineY = getTextBaseline(state, labelBounds);
                    outBounds.union(labelBounds.left + textLeftX, labelBounds.top + baselineY,
                            textLeftX + labelBounds.right, baselineY + labelBounds.bottom);
                }
            }
        } finally {
            paint.setTextSize(previousSize);
            paint.setTextAlign(previousAlign);

            // The region inset is added only to bounds from this method's own row layout; the
            // delegated renderers' bounds are left as they are.
            if (!outBounds.isEmpty() && (!state.isDualSimReady() || !isCapsule && !layout.enabled)) {
                int horizontalMode = this.isCompact ? 0x1 : 0x0;
                outBounds.offset(getInsetX(horizontalMode), getInsetY(horizontalMode));
            }
        }
    }

    /**
     * Draws the dual-SIM capsule. The path ring is drawn first in unscaled box units when insets
     * are set. The canvas is then moved to the capsule's slide offset, centred vertically on y 60
     * and scaled by the geometry scale before the track arcs (without insets), dots and label are
     * drawn. Both text paints are left with left alignment in every case.
     */
    public final void drawLayers(Canvas canvas, DeviceStatus state, int activeColor, int dimColor, int skipFlags) {
        ThumbLabel renderer = styleRenderer;
        LabelGeometry geometry = renderer.geometry;
        Paint mainPaint = textPaint;
        Paint secondaryPaint = labelPaint;

        renderer.updateLabelBounds(this, state);

        if (hasInsets() && (skipFlags & 0x120) == 0) {
            drawPathRing(canvas, state, activeColor, dimColor);
        }

        int save = canvas.save();
        try {
            canvas.translate(ComposeHelpers.computeSlideOffset(geometry.width, geometry.scale, isMirrored),
                    60.0F - geometry.height * geometry.scale / 2.0F);
            float fontScale = geometry.scale;
            canvas.scale(fontScale, fontScale);
            if (!hasInsets() && (skipFlags & 0x120) == 0) {
                renderer.drawTrackArcs(canvas, this, state, activeColor);
            }
            renderer.drawDots(canvas, this, state, dimColor, skipFlags);
            renderer.drawLabel(canvas, this, state, activeColor, dimColor, skipFlags, (skipFlags & 0x20) == 0);
        } finally {
            canvas.restoreToCount(save);
            Paint.Align align = Paint.Align.LEFT;
            secondaryPaint.setTextAlign(align);
            mainPaint.setTextAlign(align);
        }
    }

    /**
     * x of the icon centre inside the capsule: half the leftover width beside the text plus half
     * the icon size, multiplied by computeHeight's result (the capsule's scale), plus the slide
     * offset and the centre-region inset.
     */
    public final float getTextCenterX(DeviceStatus state) {
        ThumbLabel renderer = styleRenderer;
        renderer.updateTextLayout(this, state);
        float drawableWidth = renderer.computeWidth(this);
        float drawableHeight = renderer.computeHeight(this);
        LabelInfo info = renderer.labelInfo;
        float x = drawableWidth / 2.0F - info.textWidth / 2.0F;
        float x1 = (info.iconHeight / 2.0F + x) * drawableHeight
                + ComposeHelpers.computeSlideOffset(drawableWidth, drawableHeight, isMirrored);
        return getInsetX(1) + x1;
    }

    /**
     * Scales the renderer's iconHeight by computeHeight over the icon's own width, after
     * normalizing each value; 0 is returned when the normalized width is not positive, so no
     * division by zero occurs.
     */
    public final float getIconWidth(DeviceStatus state) {
        ThumbLabel renderer = styleRenderer;
        renderer.updateTextLayout(this, state);

        float iconHeightBase = renderer.labelInfo.iconHeight;
        float iconWidth = ringDrawable.bounds.width();
        float iconHeight = renderer.computeHeight(this);
        float iconMin = LayoutUtils.normalizeValue(iconWidth);
        if (iconMin <= 0.0F) {
            return 0.0F;
        }
        float ratio = LayoutUtils.normalizeValue(iconHeightBase) / iconMin;
        return LayoutUtils.normalizeValue(iconHeight) * ratio;
    }

    /**
     * Baseline for the centre label. In compact mode it puts the number's ink centre from
     * measureContent at contentCenterY. Otherwise it centres the font's ascent-descent span on y
     * 57 (58 or 60 for grouped dual SIM, 55 for layered dual SIM without count); ascent -30 and
     * descent 8 put the baseline at 57 + 11 = 68. The label-mode inset is added in both cases.
     */
    public final float getTextBaselineY(DeviceStatus state) {
        scaleSpecialText = state.isDualSimReady() && !isCapsule;

        if (isCompact) {
            measureContent(state);
            float sub = contentCenterY;
            Rect rect = measureRect;
            sub -= (rect.top + rect.bottom) / 2.0F;
            return getInsetY(getLabelMode(state)) + sub;
        }
        float textSize = StyleUtils.computeVerticalPadding(textLevel);
        Paint textPaint = this.textPaint;
        textPaint.setTextSize(textSize);
        Paint.FontMetrics fontMetrics = this.fontMetrics;
        textPaint.getFontMetrics(fontMetrics);

        float baseline = 57.0F;
        if (state.isDualSimReady()) {
            Style mode = getStyle();
            boolean extra = showCount;
            if (mode == Style.GROUPED) {
                baseline = extra ? 60.0F : 58.0F;
            } else if (mode == Style.LAYERED && !extra) {
                baseline = 55.0F;
            }
        }

        float sub = baseline - (fontMetrics.ascent + fontMetrics.descent) / 2.0F;
        return getInsetY(getLabelMode(state)) + sub;
    }

    /**
     * Mode 0 reads the top inset, 2 the bottom inset, and any other value the centre inset. The
     * value is multiplied by 0.5 and divided by zoomFactor, so 24 at zoom 2 gives 6.
     */
    public final float getInsetX(int labelMode) {
        ContentOffsets insets = this.insets;
        int insetX = labelMode != 0 ? labelMode != 2 ? insets.centerX : insets.bottomX : insets.topX;
        float currentZoom = zoomFactor;
        if (Float.isFinite(currentZoom) && currentZoom > 0.0F) {
            return insetX * 0.5F / currentZoom;
        }
        return 0.0F;
    }

    public final float getInsetY(int labelMode) {
        ContentOffsets insets = this.insets;
        int insetY = labelMode != 0 ? labelMode != 2 ? insets.centerY : insets.bottomY : insets.topY;
        float currentZoom = zoomFactor;
        if (Float.isFinite(currentZoom) && currentZoom > 0.0F) {
            return insetY * 0.5F / currentZoom;
        }
        return 0.0F;
    }

    public final void setStyle(Style style) {
        isCapsule = style == Style.CAPSULE;
        isGrouped = style == Style.GROUPED;
        duoRenderer.enabled = style == Style.DUO;
    }

    /** Track and content colours from the icon settings; the draw calls take theirs as arguments. */
    public final void setColors(int background, int foreground) {
        this.backgroundColor = background;
        this.foregroundColor = foreground;
    }

    /**
     * When more than one flag is set, the order here decides the style: capsule wins over duo, and
     * duo over grouped.
     */
    public final Style getStyle() {
        if (isCapsule) {
            return Style.CAPSULE;
        }
        if (duoRenderer.enabled) {
            return Style.DUO;
        }
        if (isGrouped) {
            return Style.GROUPED;
        }
        return Style.LAYERED;
    }

    /**
     * Draws all three parts at full alpha with the zoom taken from targetWidth. Unlike drawStatic
     * it leaves that zoom in zoomFactor after the call.
     */
    public final void drawWithDefaults(Canvas canvas, float x, float y, float targetWidth,
                                       DeviceStatus state, int baseColor, boolean animate) {
        int skipFlags = 7;
        float levelAlpha = 1.0f;
        float labelWeight = Float.NaN;
        drawScaled(canvas, x, y, targetWidth, state, baseColor, animate, skipFlags, levelAlpha, labelWeight);
    }

    /**
     * Main draw entry. It maps the 120-unit box onto targetWidth at (x, y) and picks the badge
     * colour. It then draws the capsule, duo or gauge, and for the gauge layouts also the centre
     * icon or label and the dot rows, as allowed by skipFlags. The canvas is restored to its entry
     * state on normal return and on any throw.
     */
    public final void drawScaled(Canvas canvas, float x, float y, float targetWidth,
                                 DeviceStatus state, int baseColor, boolean isCharging,
                                 int skipFlags, float alpha, float zoomFactor) {
        Paint.FontMetrics fontMetrics = this.fontMetrics;
        Paint textPaint = this.textPaint;
        CheckIcon ringDrawable = this.ringDrawable;
        this.scaleSpecialText = state.isDualSimReady() && !isCapsule;
        // A NaN or non-positive zoom falls back to the draw scale, so a 240-wide target gives zoom
        // 2 and halves the inset values.
        setZoomFactor(Float.isFinite(zoomFactor) && zoomFactor > 0.0F ? zoomFactor : targetWidth / 120.0F);
        this.alpha = UtilityHelpers.clamp01(alpha);
        // Only the exact value 7 resets the animation; any other combination keeps the current
        // animationLevel.
        if (skipFlags == 7) {
            animationLevel = 0.0F;
        }
        int layerCount = canvas.save();
        try {
            canvas.translate(x, y);
            float canvasScale = targetWidth / 120.0F;
            canvas.scale(canvasScale, canvasScale);
            int indicatorColor = UiHelpers.pickBadgeColor(state.batteryLevel, state.charging, state.powerSaving, state.performanceMode,
                    isCharging, baseColor, this.iconLevel, colorGood, colorBad, colorWarning, colorIdle);

            if (state.isDualSimReady() && isCapsule) {
                if ((skipFlags & 0x1) != 0) {
                    drawLayers(canvas, state, indicatorColor, baseColor, skipFlags);
                }
            } else if (state.isDualSimReady() && duoRenderer.enabled) {
                if ((skipFlags & 0x1) != 0) {
                    drawDuo(canvas, state, indicatorColor, baseColor, skipFlags);
                }
            } else {
                if ((skipFlags & 0x1) != 0) {
                    // The bolt colour is picked with power saving and performance mode off and a
                    // fixed idle blue, so it can differ from the text and progress colour.
                    drawGauge(canvas, state, baseColor, indicatorColor,
                            UiHelpers.pickBadgeColor(state.batteryLevel, state.charging, false, false, isCharging, baseColor,
                                    this.iconLevel, colorGood, colorBad, colorWarning, 0xFF2F80ED), skipFlags);
                }

                boolean wifiLike = (skipFlags & 0x2) != 0;
                int ringSave = canvas.save();
                try {
                    // The centre content uses the centre-region inset outside compact mode and the
                    // top-region inset in compact mode, as drawBody does.
                    canvas.translate(getInsetX(!isCompact ? 1 : 0), getInsetY(!isCompact ? 1 : 0));

                    if (wifiLike && state.hasIcon() && (skipFlags & FLAG_SKIP_SHADOW) == 0 && (skipFlags & FLAG_SKIP_TEXT) == 0) {
                        int ringCount = canvas.save();
                        if (isCompact) {
                            measureContent(state);
                            // In compact mode the icon is scaled by contentScale and centred on x
                            // 60 and contentCenterY, 2 units higher for dual SIM.
                            canvas.translate(60.0F - ringDrawable.bounds.centerX() * contentScale,
                                    contentCenterY - (!state.isDualSimReady() ? 0.0F : 2.0F) - ringDrawable.bounds.centerY() * contentScale);
                            float scale2 = contentScale;
                            canvas.scale(scale2, scale2);
                        } else {
                            float labelY = 58.0F;
                            if (state.isDualSimReady()) {
                                Style mode = getStyle();
                                boolean extra = showCount;
                                float bottom = getBottomY();
                                if (mode != Style.GROUPED || extra) {
                                    labelY = bottom;
                                }
                            } else {
                                labelY = getBottomY();
                            }
                            // Outside compact mode the icon is scaled about (60, 57) and shifted
                            // to the same y that drawBody used for its bounds.
                            canvas.translate(0.0F, labelY - 57.0F);
                            float scale2 = layoutScale;
                            canvas.scale(scale2, scale2, 60.0F, 57.0F);
                        }
                        ringDrawable.drawFills(canvas, baseColor, state.wifiLevel, this.alpha, 1.0F);
                        canvas.restoreToCount(ringCount);
                    } else if (wifiLike && (skipFlags & FLAG_SKIP_TEXT) == 0 && (skipFlags & FLAG_SKIP_LABEL) == 0) {
                        String label = state.networkLabel();
                        if (label.length() != 0) {
                            if (isCompact) {
                                measureContent(state);
                                Rect metrics = measureRect;
                                // The number's ink centre from measureContent is placed on
                                // contentCenterY.
                                drawLabel(canvas, label, 60.0F, contentCenterY - (metrics.top + metrics.bottom) / 2.0F, baseColor);
                            } else {
                                textPaint.setTextSize(StyleUtils.computeVerticalPadding(textLevel));
                                textPaint.getFontMetrics(fontMetrics);
                                float bottom = 57.0F;
                                if (state.isDualSimReady()) {
                                    Style mode = getStyle();
                                    boolean extra = showCount;
                                    if (mode == Style.GROUPED) {
                                        bottom = extra ? 60.0F : 58.0F;
                                    } else {
                                        bottom = mode == Style.LAYERED && !extra ? 55.0F : 57.0F;
                                    }
                                }
                                drawLabel(canvas, label, 60.0F, bottom - (fontMetrics.ascent + fontMetrics.descent) / 2.0F, baseColor);
                            }
                        }
                    }
                } finally {
                    canvas.restoreToCount(ringSave);
                }

                boolean spd = (skipFlags & 0x4) != 0;
                // The row-of-dots path covers single SIM and the dual-SIM styles other than
                // grouped; grouped dual SIM uses drawGroupedDots below.
                if (spd && (skipFlags & FLAG_SKIP_DOTS) == 0 && !(state.isDualSimReady() && isGrouped)) {
                    boolean dualSim = state.isDualSimReady();
                    // The main row is lit only when its SIM is present, on and in service and
                    // airplane mode is off; for a single SIM the bound SIM's flags decide.
                    boolean allInternet = dualSim
                            ? state.firstHasSim() && state.firstRadioOn() && state.firstInService() && !state.airplaneMode
                            : state.hasSim && state.boundSimRegistered && state.boundSimInService && !state.airplaneMode;
                    // A cross is drawn over the single-SIM row when the bound SIM is registered
                    // and either airplane mode is on or a present SIM is out of service.
                    boolean anyWifiIssue = state.boundSimRegistered && (state.airplaneMode || state.hasSim && !state.boundSimInService);
                    boolean firstCross = dualSim && state.firstShowsCross();
                    float r = this.scale * 4.9F;
                    float wifiY = DotMetrics.computeScaledLevel(this.scale, 1) + getInsetY(2);
                    float dataY = DotMetrics.computeContrastScore(this.scale, 1) + getInsetY(2);
                    // With swapped SIMs the main dual-SIM row shows the other SIM's level.
                    int wifiValue = dualSim ? (state.isSwapped() ? state.otherSimLevel : state.boundSimLevel) : state.boundSimLevel;
                    Paint paint = strokePaint;
                    for (int i = 0; i < 4; i++) {
                        float x0 = (dualSim ? DotMetrics.calcLevelWidth(this.scale, i) : DotMetrics.computeSpacing(this.scale, i)) + getInsetX(2);
                        float y0 = (dualSim ? DotMetrics.computeContrastScore(this.scale, i) : DotMetrics.computeScaledLevel(this.scale, i)) + getInsetY(2);
                        boolean indicator;
                        float centerY;
                        if (dualSim) {
                            indicator = firstCross;
                            centerY = dataY;
                        } else {
                            indicator = anyWifiIssue;
                            centerY = wifiY;
                        }
                        // Dots within the cross clearance are skipped. Dot i is fully lit when the
                        // row has service and its level is above i, so level 2 lights dots 0 and
                        // 1, and every other dot gets alpha 48.
                        if (isClearOfArc(indicator, x0, y0, getInsetX(2) + 60.0F, centerY, r)) {
                            setFillPaint(baseColor, allInternet && wifiValue > i ? 255 : 48);
                            canvas.drawCircle(x0, y0, r, paint);
                        }
                    }
                    if (dualSim) {
                        // The second row fades to 70 percent as animationLevel reaches 1.
                        float mobileAnimLevel = 1.0F - animationLevel * 0.3F;
                        boolean mobileInternet = state.secondHasSim() && state.secondRadioOn() && state.secondInService() && !state.airplaneMode;
                        boolean mobileData = state.secondShowsCross();
                        int mobileLevel = Math.max(0, Math.min(4, state.isSwapped() ? state.boundSimLevel : state.otherSimLevel));
                        float mobileCrossY = ComposeHelpers.computeOffsetCollapsed(animationLevel, this.scale, 1) + getInsetY(2);
                        for (int i = 0; i < 3; i++) {
                            float dx = ComposeHelpers.computeOffsetExpanded(animationLevel, this.scale, i) + getInsetX(2);
                            float dy = ComposeHelpers.computeOffsetCollapsed(animationLevel, this.scale, i) + getInsetY(2);
                            if (isClearOfArc(mobileData, dx, dy, getInsetX(2) + 60.0F, mobileCrossY, r)) {
                                float level;
                                if (mobileInternet) {
                                    // Three dots share levels 0 to 4, each covering 4/3 of a
                                    // level. Level 2 gives 1, 0.5 and 0, and the alpha is (fill *
                                    // 207 + 48) times the fade, so the middle dot gets 152 without
                                    // animation.
                                    level = UtilityHelpers.clamp01((mobileLevel - i * 1.3333334F) / 1.3333334F);
                                } else {
                                    level = 0.0F;
                                }
                                setFillPaint(baseColor, Math.round((level * 207.0F + 48.0F) * mobileAnimLevel));
                                canvas.drawCircle(dx, dy, r, paint);
                            }
                        }
                        if (state.secondShowsCross()) {
                            drawIndicator(canvas, baseColor, getInsetX(2) + 60.0F,
                                    ComposeHelpers.computeOffsetCollapsed(animationLevel, this.scale, 1) + getInsetY(2));
                        }
                        if (firstCross) {
                            drawIndicator(canvas, baseColor, getInsetX(2) + 60.0F, dataY);
                        }
                    } else if (anyWifiIssue) {
                        drawIndicator(canvas, baseColor, getInsetX(2) + 60.0F, wifiY);
                    }
                }
                if (spd && (skipFlags & FLAG_SKIP_DOTS) == 0 && state.isDualSimReady() && isGrouped) {
                    int dotsSave = canvas.save();
                    try {
                        canvas.translate(getInsetX(0x2), getInsetY(0x2));
                        drawGroupedDots(canvas, state, baseColor);
                    } finally {
                        canvas.restoreToCount(dotsSave);
                    }
                }
            }
        } catch (Throwable error) {
            try {
                canvas.restoreToCount(layerCount);
            } catch (Throwable restoreError) {
                if (error != restoreError) {
                    PreferenceHelper.addSuppressed(error, restoreError);
                }
            }
            throw error;
        }
        canvas.restoreToCount(layerCount);
    }

    /**
     * Restores the previous zoomFactor afterwards, so later layout calls use the insets as they
     * were before this draw.
     */
    public final void drawSafely(Canvas canvas, float x, float y, float targetWidth, DeviceStatus state, int baseColor,
                                 boolean isCharging, int skipFlags, float alpha, float zoomFactor) {
        float previousZoom = this.zoomFactor;
        try {
            drawScaled(canvas, x, y, targetWidth, state, baseColor, isCharging, skipFlags, alpha, zoomFactor);
        } finally {
            this.zoomFactor = previousZoom;
        }
    }

    /**
     * Draws the ring as the secondaryArc outline. The track takes the progress colour in the
     * capsule shape or at level 0, otherwise the track colour, at alpha 0x60 for the capsule and
     * 0x30 otherwise. Progress covers the outline fraction from 1 - level/100 to 1, so 30 percent
     * draws from 0.7 to the end.
     */
    public final void drawPathRing(Canvas canvas, DeviceStatus state, int progressColor, int trackColor) {
        SliderPathRenderer path = trailPath;
        OutlinePathGeometry shape = secondaryArc;
        path.setShape(shape);
        Paint paint = progressPaint;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeWidth(shape.rotation);
        boolean capsule = shape.shapeType == ShapeType.CAPSULE;
        int level = state.batteryLevel;
        int color = capsule || level == 0 ? progressColor : trackColor;
        paint.setColor(color);
        int trackAlpha = capsule ? 0x60 : 0x30;
        paint.setAlpha(UiHelpers.computeAlphaBlend(alpha, color, trackAlpha));
        if (path.hasLength()) {
            canvas.drawPath(path.path, paint);
        }
        if (state.batteryLevel > 0) {
            paint.setColor(progressColor);
            paint.setAlpha(UiHelpers.computeAlphaBlend(alpha, progressColor, 0xFF));
            float start = 1.0F - UtilityHelpers.clamp01(UtilityHelpers.clamp01(state.batteryLevel / 100.0F));
            path.drawSegments(canvas, start, 1.0F, paint);
        }
    }

    public final void drawIndicator(Canvas canvas, int baseColor, float centerX, float centerY) {
        float scale = this.scale;
        float indicatorAlpha = alpha;
        dotRenderer.drawCross(canvas, baseColor, centerX, centerY, scale, indicatorAlpha);
    }

    /**
     * Like drawLabel but starts the text at the given x rather than centring it, and uses an
     * explicit size, alpha and suffix flag. It draws through the helper's paints, so textPaint
     * keeps its state. It does nothing for empty text or alpha of zero or less.
     */
    public final void drawLabelAligned(Canvas canvas, String text, float centerX, float y, float textSize, float alpha, int color, boolean includeSuffix) {
        int fontLevel = this.fontWeightLevel;
        LabelMeasureHelper helper = this.textHelper;
        Paint secondaryPaint = (Paint) helper.secondaryPaint;
        Paint primaryPaint = (Paint) helper.primaryPaint;
        Paint mainPaint = this.textPaint;
        if (text == null || text.length() == 0 || alpha <= 0.0F) {
            return;
        }

        String segment = ComposeHelpers.normalizeNetworkType(text);
        String suffixSegment = CommonUtils.remainder(text, segment);
        String explicitSuffix = CommonUtils.headPart(segment, suffixSegment, includeSuffix);
        String platformSuffix = CommonUtils.tailPart(segment, suffixSegment, includeSuffix);
        float strokeFactor = UiHelpers.computeExtraRadius(fontLevel);
        helper.prepare(mainPaint, textSize);
        Paint.Align align = Paint.Align.LEFT;
        primaryPaint.setTextAlign(align);
        primaryPaint.setColor(color);
        primaryPaint.setAlpha(UiHelpers.computeAlphaBlend(alpha, color, 0xFF));
        CommonUtils.applyExtraStroke(primaryPaint, strokeFactor);
        canvas.drawText(explicitSuffix, centerX, y, primaryPaint);
        float advancedX = primaryPaint.measureText(explicitSuffix) + centerX;
        if (platformSuffix.length() != 0) {
            primaryPaint.setTextScaleX(includeSuffix && "5G".equals(segment) && "A".equals(suffixSegment) ? 0.8F : 1.0F);
            canvas.drawText(platformSuffix, advancedX, y, primaryPaint);
            advancedX += primaryPaint.measureText(platformSuffix);
            primaryPaint.setTextScaleX(1.0F);
        }
        if (suffixSegment.length() != 0) {
            secondaryPaint.setTypeface(mainPaint.getTypeface());
            secondaryPaint.setFontFeatureSettings(mainPaint.getFontFeatureSettings());
            secondaryPaint.setTextSize(0.75F * textSize);
            secondaryPaint.setTextScaleX(includeSuffix && "5G".equals(segment) && "A".equals(suffixSegment) ? 0.8F : 1.0F);
            CommonUtils.applyExtraStroke(secondaryPaint, strokeFactor);
            secondaryPaint.setTextAlign(align);
            secondaryPaint.setColor(color);
            secondaryPaint.setAlpha(UiHelpers.computeAlphaBlend(alpha, color, 0xFF));
            canvas.drawText(suffixSegment, advancedX, y - 0.03F * textSize, secondaryPaint);
            secondaryPaint.setTextScaleX(1.0F);
        }
    }

    /**
     * Draws the dual-SIM duo. As progress moves from 0 to 1, the network label at the bottom fades
     * out, the value text moves from y 14 to 102, the centre icon fades in and the dot grid slides
     * from the centre inset to the bottom inset. The ring uses drawGauge's arc arithmetic, with
     * the renderer's startAngle as the top gap and its endAngle as the bottom gap.
     */
    public final void drawDuo(Canvas canvas, DeviceStatus state, int activeColor, int baseColor, int skipFlags) {
        DuoRenderer renderer = duoRenderer;
        NetworkSignalDrawable drawable = renderer.owner;

        String labelText = state.networkLabel();
        if (labelText.length() != 0) {
            renderer.label = labelText;
        }
        if (state.hasIcon()) {
            int level = state.wifiLevel;
            if (level >= 0) {
                renderer.level = level;
            }
        }
        float progress = UtilityHelpers.clamp01(renderer.progress);

        boolean ready = state.showDetails && state.hasSim && state.boundSimRegistered && state.boundSimInService && !state.airplaneMode;
        float textProgress;
        if (!state.hasIcon() && !ready) {
            textProgress = 1.0F;
        } else if (ready) {
            textProgress = 0.0F;
        } else {
            textProgress = 1.0F - UtilityHelpers.clamp01(progress);
        }

        String ringLabel;
        if (ready) {
            ringLabel = labelText.length() == 0 ? renderer.label : labelText;
        } else {
            ringLabel = "";
        }
        float ringLabelWidth = renderer.measureLabelWidth(ringLabel);
        String labelPrefix = renderer.buildLabel(state);
        float labelWidth = renderer.measureValueWidth(labelPrefix);
        // drawContent runs before anything is drawn so the renderer's angles and text positions
        // match this state.
        renderer.drawContent(state, ringLabelWidth, labelWidth, progress, textProgress);

        if ((skipFlags & 0x120) == 0) {
            boolean withInsets = drawable.hasInsets();
            RectF ringBounds = drawable.arcBounds;
            Paint baseRingPaint = drawable.strokePaint;
            if (withInsets) {
                drawable.drawPathRing(canvas, state, activeColor, baseColor);
            } else {
                float startAngle = renderer.endAngle;
                float sweepAngle = renderer.startAngle;
                float segmentStart = Math.max(0.0F, 180.0F - sweepAngle - startAngle);
                float ringAngle1 = startAngle + 90.0F;
                float ringAngle2 = sweepAngle + 270.0F;
                boolean isFullRing = sweepAngle <= 0.0F;

                drawable.configureStroke(state.batteryLevel == 0 ? activeColor : baseColor, 0x30);

                if (isFullRing) {
                    canvas.drawArc(ringBounds, ringAngle1, segmentStart * 2.0F, false, baseRingPaint);
                } else {
                    canvas.drawArc(ringBounds, ringAngle1, segmentStart, false, baseRingPaint);
                    canvas.drawArc(ringBounds, ringAngle2, segmentStart, false, baseRingPaint);
                }
                int remainingCompleted = state.batteryLevel;
                if (remainingCompleted > 0) {
                    float completedPercentVisible = segmentStart * 2.0F * Math.min(100, remainingCompleted) / 100.0F;
                    drawable.configureStroke(activeColor, 0xFF);

                    if (isFullRing) {
                        canvas.drawArc(ringBounds, ringAngle1, completedPercentVisible, false, baseRingPaint);
                    } else {
                        canvas.drawArc(ringBounds, ringAngle1, Math.min(segmentStart, completedPercentVisible), false, baseRingPaint);
                        if (completedPercentVisible > segmentStart) {
                            canvas.drawArc(ringBounds, ringAngle2, completedPercentVisible - segmentStart, false, baseRingPaint);
                        }
                    }
                }
            }
        }

        if ((skipFlags & 0x20) == 0) {
            float leftAdjustedX = renderer.getTextX(textProgress) + 60.0F - labelWidth / 2.0F;
            // The value text y follows textProgress from 14 to 102 and is centred on labelBounds'
            // ink centre.
            float animatedStartY = UtilityHelpers.lerp(14.0F, 102.0F, textProgress);
            Rect rect = renderer.owner.labelBounds;
            float centeredStartY = animatedStartY - (rect.top + rect.bottom) / 2.0F;
            float baselineStartY = renderer.getTextY(textProgress) + centeredStartY;
            if (labelPrefix.length() != 0) {
                // Fully transparent black falls back to a dark text color
                if ((0xFFFFFF & activeColor) == 0) {
                    activeColor = 0xCC000000;
                }
                Paint sizingPaint = drawable.labelPaint;
                sizingPaint.setColor(activeColor);
                sizingPaint.setAlpha(UiHelpers.computeAlphaBlend(drawable.alpha, activeColor, 255));
                canvas.drawText(labelPrefix, sizingPaint.getStrokeWidth() / 2.0F + leftAdjustedX, baselineStartY, sizingPaint);
            }
        }

        if ((skipFlags & FLAG_SKIP_TEXT) == 0) {
            float iconAlpha;
            // The icon's opacity follows progress, and a non-finite progress hides it.
            if (Float.isFinite(progress)) {
                iconAlpha = Math.max(0.0F, Math.min(1.0F, progress));
            } else {
                iconAlpha = 0.0F;
            }
            if ((skipFlags & FLAG_SKIP_SHADOW) == 0 && iconAlpha > 0.0F) {
                int iconSave = canvas.save();
                try {
                    canvas.translate(drawable.getInsetX(1), -2.0F + drawable.getInsetY(1));
                    float iconScale = drawable.layoutScale;
                    canvas.scale(iconScale, iconScale, 60.0F, 57.0F);
                    // Without an icon in the state, the remembered level from an earlier state is
                    // drawn.
                    drawable.ringDrawable.drawFills(canvas, baseColor, state.hasIcon() ? state.wifiLevel : renderer.level, drawable.alpha, iconAlpha);
                } finally {
                    canvas.restoreToCount(iconSave);
                }
            }
            float labelAlpha;
            if (ready) {
                // The label fades out as progress rises and stays hidden unless the label is
                // ready.
                labelAlpha = 1.0F - (Float.isFinite(progress) ? Math.max(0.0F, Math.min(1.0F, progress)) : 0.0F);
            } else {
                labelAlpha = 0.0F;
            }
            if (ringLabel.length() != 0 && !(labelAlpha <= 0.0F)) {
                float previousAlpha = drawable.alpha;
                // The global alpha is multiplied only for this label and restored even if drawing
                // throws.
                drawable.alpha = labelAlpha * previousAlpha;
                try {
                    drawable.drawLabel(canvas, ringLabel, drawable.getInsetX(2) + 60.0F, 112.0F + drawable.getInsetY(2), baseColor);
                } finally {
                    drawable.alpha = previousAlpha;
                }
            }
        }

        int arcCenterY = canvas.save();
        try {
            // The dot grid moves from the centre-region inset to the bottom-region inset as
            // progress goes from 0 to 1.
            float interpolatedX = UtilityHelpers.lerp(drawable.getInsetX(1), drawable.getInsetX(0x2), progress);
            float interpolatedY = UtilityHelpers.lerp(drawable.getInsetY(1), drawable.getInsetY(0x2), progress);
            canvas.translate(interpolatedX, interpolatedY);
            renderer.dotRenderer.drawCircleGrid(canvas, state, baseColor, drawable.scale, drawable.alpha, progress, skipFlags);
        } finally {
            canvas.restoreToCount(arcCenterY);
        }
    }

    /**
     * Sets strokePaint to a solid fill; configureStroke switches it back to stroke before any arc
     * is drawn.
     */
    public final void setFillPaint(int color, int alphaLevel) {
        Paint paint = strokePaint;
        paint.setColor(color);
        paint.setAlpha(UiHelpers.computeAlphaBlend(alpha, color, alphaLevel));
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Draws the grouped dual-SIM dots as two pairs, each pair with its own cross centred between
     * its two dots. Each dot covers two levels: the right pair fills in index order, while the
     * left pair fills its second dot first. Only the right pair is dimmed by the smoothed
     * animation, by up to 30 percent.
     */
    public final void drawGroupedDots(Canvas canvas, DeviceStatus state, int baseColor) {
        float smoothedLevel = 1.0F - UtilityHelpers.smoothStep(UtilityHelpers.clamp01(animationLevel)) * 0.3F;

        boolean internetActive = state.secondHasSim() && state.secondRadioOn() && state.secondInService() && !state.airplaneMode;
        boolean dropHeavy = state.firstHasSim() && state.firstRadioOn() && state.firstInService() && !state.airplaneMode;
        boolean secondCross = state.secondShowsCross();
        boolean firstCross = state.firstShowsCross();
        int currentUnifiedLevel = Math.max(0, Math.min(4, state.isSwapped() ? state.boundSimLevel : state.otherSimLevel));
        int bwUnified = Math.max(0, Math.min(4, state.isSwapped() ? state.otherSimLevel : state.boundSimLevel));

        float firstRowY = DotMetrics.computeScaledLevel(this.scale, 0);
        float centerY = (DotMetrics.computeScaledLevel(this.scale, 1) + firstRowY) / 2.0F;
        float networkRingOffset = DotMetrics.computeSpacing(this.scale, 0);
        float leftCenterX = (DotMetrics.computeSpacing(this.scale, 1) + networkRingOffset) / 2.0F;
        float previousNetworkRingOffset = DotMetrics.computeSpacing(this.scale, 2);
        float rightCenterX = (DotMetrics.computeSpacing(this.scale, 3) + previousNetworkRingOffset) / 2.0F;

        float dotRadius = 4.9F * this.scale;
        int count = GROUPED_DOT_POSITIONS.length;
        for (int i = 0; i < count; i++) {
            // The first two dots belong to the second SIM, the rest to the first
            boolean leftPair = i < 2;
            boolean connected = leftPair ? internetActive : dropHeavy;
            int level = leftPair ? currentUnifiedLevel : bwUnified;
            float dotX = DotMetrics.computeSpacing(this.scale, i);
            float dotY = DotMetrics.computeScaledLevel(this.scale, i);
            boolean cross = leftPair ? secondCross : firstCross;
            float crossX = leftPair ? leftCenterX : rightCenterX;
            if (isClearOfArc(cross, dotX, dotY, crossX, centerY, dotRadius)) {
                float predictedLevel;
                if (connected) {
                    // slot is the dot's place in its pair, reversed for the left pair. With level
                    // 3 the right pair gets 1 and 0.5 and the left pair gets 0.5 and 1.
                    int slot = i % 2;
                    if (i < 2) {
                        slot = 1 - slot;
                    }
                    predictedLevel = UtilityHelpers.clamp01((level - (slot << 1)) / 2.0F);
                } else {
                    predictedLevel = 0.0F;
                }
                // Alpha runs from 48 for an empty dot to 255 for a full one, here as a fraction of
                // 255.
                float dotAlpha = (predictedLevel * 207.0F + 48.0F) / 255.0F;
                if (!leftPair) {
                    dotAlpha *= smoothedLevel;
                }
                setFillPaint(baseColor, Math.round(dotAlpha * 255.0F));
                canvas.drawCircle(dotX, dotY, dotRadius, strokePaint);
            }
        }

        if (secondCross) {
            drawIndicator(canvas, baseColor, leftCenterX, centerY);
        }

        if (firstCross) {
            drawIndicator(canvas, baseColor, rightCenterX, centerY);
        }
    }

    /**
     * True when any of the six region offsets is non-zero; this decides between plain arcs and the
     * outline path with exclusions.
     */
    public final boolean hasInsets() {
        ContentOffsets insets = this.insets;
        return insets.topX != 0 || insets.topY != 0 || insets.centerX != 0 || insets.centerY != 0
                || insets.bottomX != 0 || insets.bottomY != 0;
    }

    public final float measureLabelWidth(String text, float textSize, boolean includeSuffix) {
        return textHelper.measureTextWidth(text, textSize, textPaint, includeSuffix);
    }

    /**
     * Keeps the scaled icon's bottom at or above y 84. It returns 57 while (bottom - 57) *
     * layoutScale + 57 stays within 84, and otherwise 57 minus the overflow. A bottom of 80 at
     * scale 1.5 reaches 91.5, which gives 49.5.
     */
    public final float getBottomY() {
        return Math.min(0.0F, 84.0F - ((ringDrawable.bounds.bottom - 57.0F) * layoutScale + 57.0F)) + 57.0F;
    }
}
