/*
 * Draws a signal-strength indicator as up to two rows of four dots, with an optional text label
 * beside each row, and animates the dots between a compact header layout and a layout chosen by
 * the style. configure stores the geometry, progress values and style, and setBounds stores the
 * rectangles that dots and labels steer around; both should run before draw. draw derives per-row
 * dot counts from DeviceStatus, writes each dot's target position, radius, alpha and hidden flag
 * into the FooterSpec arrays, calls drawLabels when text fits, and then paints every dot as a
 * rounded rectangle. FooterSpec carries the values draw computes into drawLabels and into the dot
 * loop, and the label, width, slot and rectangle fields are scratch state that each draw call
 * overwrites.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * All state is public and mutable: configure and setBounds fill most of it, while contour and
 * bubbleScale are read here but only ever written from outside this class.
 */
public final class BubbleLabelRenderer {
    /**
     * When non-null, drawLabels delays its easing and lets adjustX start labels from offsetVec[0];
     * draw uses it to push dots only in the dual-SIM DUO layout, and only while isValid is set.
     */
    public ContourBuilder contour;
    /**
     * Left edge of the horizontal span; draw returns at once when this or endX is NaN.
     */
    public float startX;
    /**
     * Right edge of the span; endX - startX, clamped at 0, is the width checked against the label
     * requirement.
     */
    public float endX;
    /**
     * Vertical origin of the header layout; header offsets are multiplied by dotScale and then
     * added to this.
     */
    public float baseY;
    /**
     * Main animation progress, passed through smoothStep for the dot layout and eased separately
     * for the labels; it drives dot vertical motion, dot size, dot alpha and label motion.
     */
    public float expandProgress;
    /**
     * Second progress, smoothed in draw, that drives the horizontal part of each dot's path and
     * the row-0 x positions of the default dual layout.
     */
    public float secondaryProgress;
    /**
     * Translation added after target dot positions are scaled, and added to the label anchor
     * spread.
     */
    public float offsetX;
    public float offsetY;
    /**
     * Multiplier from layout units to pixels for target dots in every style except CAPSULE, and
     * the fallback label scale.
     */
    public float scale;
    /**
     * Used instead of scale for CAPSULE positions, CAPSULE text size and the CAPSULE label anchor.
     */
    public float capsuleScale;
    /**
     * Pixel size of one header unit: header dot positions, label offsets, label gaps and the base
     * text size are all multiples of it. Dots are not drawn when it is zero or negative.
     */
    public float dotScale;
    /**
     * Blend factor passed to duoDotY and used to interpolate the DUO insets between getInsetX/Y(1)
     * and getInsetX/Y(2).
     */
    public float duoBlend;
    /**
     * Fixed dot radius for the dual-SIM CAPSULE layout; other layouts use radiusPx computed in
     * draw.
     */
    public float capsuleDotRadius;
    public int color;
    /**
     * Passed to computeDensityScale, whose result sizes the dot radius and feeds every per-style
     * position helper.
     */
    public int level;
    /**
     * Mirrors the header dot layout and puts labels to the left of the dots instead of the right.
     */
    public boolean rightAligned;
    /**
     * When set, labels are dropped if the span is narrower than PreferenceHelper.requiredWidth for
     * the widest label, unless placement is OUTSIDE.
     */
    public boolean hideWhenCramped;
    /**
     * Set by configure; when set and no text fits, the dot group is centred in the span instead of
     * aligned to one side.
     */
    public boolean configured;
    public Style style;
    public DisplayPosition placement;
    /**
     * Left edge of the header dot group, computed in draw and passed to drawLabels to place the
     * labels.
     */
    public float dotsX;
    /**
     * True when dual SIM is ready and the style is not CAPSULE; passed to the secondary renderer
     * when measuring, laying out and drawing labels.
     */
    public boolean dualMode;
    /**
     * Filled dots per row, each 0 to 4; index 0 is the first row, index 1 the second.
     */
    public final int[] dotCounts = new int[2];
    /**
     * Text per row, overwritten from the draw arguments each call; null means that row has no
     * label, except that the summary text fills the highlighted row's null entry.
     */
    public final String[] labels = new String[2];
    /**
     * Widths at the base text size, cached by draw so drawLabels can skip measuring when the
     * animated size equals the base size.
     */
    public final float[] labelWidths = new float[2];
    /**
     * Per-label layout results: drawLabels fills them in a first pass, moves one to resolve
     * overlap, and then draws from them.
     */
    public final LabelSlot[] slots = {new LabelSlot(), new LabelSlot()};
    /**
     * Used as the label scale only for bubble styles and only when finite and positive; the NaN
     * default falls back to scale.
     */
    public float bubbleScale = Float.NaN;
    /**
     * Set by setBounds; when empty, dots are not pushed away and labels are neither measured
     * against it nor shifted around it.
     */
    public final RectF primaryBounds = new RectF();
    /**
     * Scratch union of a label's drawn extents in both fonts, used to shift the label clear of the
     * bounds.
     */
    public final RectF labelBounds = new RectF();
    public final RectF tempBounds = new RectF();
    /**
     * Its centre x decides whether a dot is pushed left or right, and its edges measure gaps for
     * the highlighted label.
     */
    public final RectF anchorBounds = new RectF();
    public final RectF highlightBounds = new RectF();
    /**
     * Outer rectangle that contour-based dot pushes and label shifts also avoid; this class only
     * reads it.
     */
    public final RectF contourBounds = new RectF();

    /**
     * Requires startX and endX to be non-NaN. Results go into footerSpec, headerSpec's dot rect
     * and paint, the slots, and the canvas. Dots are drawn only when dotScale is positive, and
     * labels only when the widest label has a positive width after the cramped check.
     */
    public final void draw(Canvas canvas, NetworkSignalDrawable primaryRenderer, NetworkSignalDrawable secondaryRenderer,
            HeaderSpec headerSpec, FooterSpec footerSpec, DeviceStatus deviceStatus, String primaryLabel,
            String secondaryLabel) {
        // Renderer whose text metrics give the collapsed label baseline and size; it is replaced
        // by primaryRenderer for non-bubble styles at the switch below.
        NetworkSignalDrawable styleRenderer = secondaryRenderer;
        ThumbLabel glassStyleRenderer = secondaryRenderer.styleRenderer;
        float[] centerYs = footerSpec.centerYs;
        float[] centerXs = footerSpec.centerXs;
        boolean[] flipped = footerSpec.flipped;
        float[] alphaPerDot = footerSpec.alphaPerDot;
        float[] radiusPerDot = footerSpec.radiusPerDot;
        float[] dotYPositions = footerSpec.dotYPositions;
        float[] dotXPositions = footerSpec.dotXPositions;
        if (!Float.isNaN(this.startX) && !Float.isNaN(this.endX)) {
            boolean isDualSimReady = deviceStatus.isDualSimReady();
            // CAPSULE draws both SIMs with the secondary renderer in single mode, so dual font
            // handling is turned off for it.
            this.dualMode = isDualSimReady && this.style != Style.CAPSULE;
            float smoothStep = UtilityHelpers.smoothStep(this.expandProgress);
            float smoothStep2 = UtilityHelpers.smoothStep(this.secondaryProgress);
            String[] labels = this.labels;
            labels[0] = primaryLabel;
            labels[1] = secondaryLabel;
            // Yields 2 header lines when dual SIM is ready and 1 otherwise; the same expression
            // gives the number of dot rows averaged below.
            headerSpec.lineCount = Math.max(1, Math.min(2, isDualSimReady ? 2 : 1));
            int fillDots;
            // First row in dual mode: the level comes from the bound SIM when it is the primary
            // SIM and from the other SIM otherwise, so row 0 always shows the first slot. It needs
            // SIM, radio and service, and is capped at 4; for example, level 5 gives 4 dots and
            // level 0 gives 0.
            if (isDualSimReady) {
                boolean registered = deviceStatus.firstHasSim();
                boolean ready = deviceStatus.firstRadioOn();
                boolean charging = deviceStatus.firstInService();
                int signal;
                if (deviceStatus.isPrimarySim()) {
                    signal = deviceStatus.boundSimLevel;
                } else {
                    signal = deviceStatus.otherSimLevel;
                }
                if (registered && ready && charging && signal > 0) {
                    fillDots = Math.min(4, signal);
                } else {
                    fillDots = 0;
                }
            } else if (deviceStatus.boundSimRegistered && deviceStatus.hasSim && deviceStatus.boundSimInService
                    && !deviceStatus.airplaneMode) {
                int signal = deviceStatus.boundSimLevel;
                if (signal > 0) {
                    fillDots = Math.min(4, signal);
                } else {
                    fillDots = 0;
                }
            } else {
                fillDots = 0;
            }
            int[] dotCounts = this.dotCounts;
            dotCounts[0] = fillDots;
            int secondaryDots;
            // Second row picks whichever level the first row did not use, under the same SIM,
            // radio and service conditions for the second slot.
            if (isDualSimReady) {
                boolean simOneValid = deviceStatus.secondHasSim();
                boolean simPresent = deviceStatus.secondRadioOn();
                boolean cardTwoActive = deviceStatus.secondInService();
                int otherSignal;
                if (deviceStatus.isPrimarySim()) {
                    otherSignal = deviceStatus.otherSimLevel;
                } else {
                    otherSignal = deviceStatus.boundSimLevel;
                }
                if (simOneValid && simPresent && cardTwoActive && otherSignal > 0) {
                    secondaryDots = Math.min(4, otherSignal);
                } else {
                    secondaryDots = 0;
                }
            } else {
                secondaryDots = 0;
            }
            dotCounts[1] = secondaryDots;
            boolean capsuleWifi;
            // CAPSULE with Wi-Fi ready gets a summary label even when the summary text is empty.
            if (this.style == Style.CAPSULE && deviceStatus.isWifiReady()) {
                capsuleWifi = true;
            } else {
                capsuleWifi = false;
            }
            int summaryIndex;
            // Picks the row that shows the summary: -1 for none, 1 when dual SIM is ready and the
            // bound SIM is not primary, and 0 otherwise. That row later becomes
            // footerSpec.highlightIndex.
            if (deviceStatus.getSummaryText().length() == 0 && !capsuleWifi) {
                summaryIndex = -1;
            } else if (isDualSimReady && !deviceStatus.isPrimarySim()) {
                summaryIndex = 1;
            } else {
                summaryIndex = 0;
            }
            // A caller-supplied label for that row wins; the normalised summary text only fills an
            // empty entry.
            if (summaryIndex >= 0 && labels[summaryIndex] == null) {
                labels[summaryIndex] = PreferenceHelper.normalizeLabel(deviceStatus.getSummaryText());
            }
            // Text size in dot units: the clamped percent is scaled so that 100 percent maps to 7
            // units, giving baseTextSize = 7 × dotScale at that setting.
            float textTrim = UiHelpers.clampScalePercent(primaryRenderer.textLevel) * 7.0F / 100.0F;
            float baseTextSize = this.dotScale * textTrim;
            boolean bubbleStyle = LayerUtils.isBubbleStyle(this.style);
            if (!bubbleStyle) {
                styleRenderer = primaryRenderer;
            }
            float labelScale;
            // The assignment inside the condition runs only when the first two tests pass, so
            // labelScale comes from bubbleScale only for a bubble style with a finite, positive
            // bubbleScale.
            if (!bubbleStyle || !Float.isFinite(this.bubbleScale) || !((labelScale = this.bubbleScale) > 0.0F)) {
                labelScale = this.scale;
            }
            int labelCount = labels.length;
            float totalWidth = 0.0F;
            // Measures every label at the base size and keeps the widest (a maximum, not a sum);
            // for example, widths 30 and 45 give totalWidth 45.
            for (int index = 0; index < labelCount; index++) {
                String label = labels[index];
                float labelWidth;
                if (label == null) {
                    labelWidth = 0.0F;
                } else {
                    labelWidth = primaryRenderer.measureLabelWidth(label, baseTextSize, false);
                }
                this.labelWidths[index] = labelWidth;
                totalWidth = Math.max(totalWidth, labelWidth);
            }
            boolean hasText = totalWidth > 0.0F;
            float availableWidth = Math.max(0.0F, this.endX - this.startX);
            // Dropping text sets only totalWidth to 0; the labels array keeps its entries, but
            // drawLabels is then skipped because compare is no longer positive.
            if (this.hideWhenCramped && hasText && this.placement != DisplayPosition.OUTSIDE) {
                if (totalWidth <= 0.0F || !(availableWidth >= PreferenceHelper.requiredWidth(totalWidth, this.dotScale))) {
                    totalWidth = 0.0F;
                }
            }
            // A NaN width falls into the -1 branch, so it also suppresses labels.
            int compare = totalWidth > 0.0F ? 1 : totalWidth == 0.0F ? 0 : -1;
            boolean textFits = compare > 0;
            // Header insets in dot units used for dotsX above and for the intermediate group
            // point. With no fitting text, dotsX = (span - 20.15 units) / 2 + startX; for example,
            // startX 0, endX 100 and dotScale 2 give (100 - 40.3) / 2 = 29.85.
            float leftInset = HeaderSpec.leftInset;
            float rightInset = HeaderSpec.rightInset;
            // Without text the dots are centered between the edges, otherwise aligned to one side.
            this.dotsX = !textFits && this.configured
                    ? (this.endX - this.startX - this.dotScale * 20.150002F) / 2.0F + this.startX
                    : this.rightAligned ? this.endX - this.dotScale * rightInset : -this.dotScale * leftInset + this.startX;
            float densityScale = LayoutUtils.computeDensityScale(this.level);
            // Radius in pixels for most layouts; density is floored at 0.01, so density 1 and
            // scale 2 give 1 × 4.9 × 2 = 9.8.
            float radiusPx = Math.max(0.01F, LayoutUtils.computeDensityScale(this.level)) * 4.9F * this.scale;
            // Dimming factor that falls from 1 to 0.7 as the expand progress reaches 1; it scales
            // the second-row alpha in CAPSULE and the first-row alpha in the default dual layout.
            float clamp01 = 1.0F - UtilityHelpers.clamp01(smoothStep) * 0.3F;
            // Resets the values drawLabels reads so a frame without a summary does not reuse the
            // previous frame's highlight or collapsed size.
            footerSpec.highlightIndex = -1;
            footerSpec.primaryRearrangeTextSize = baseTextSize;
            // Horizontal centre that labels start from while collapsed: (secondary inset + 60) ×
            // labelScale + offsetX; CAPSULE replaces it with the renderer's own text centre.
            footerSpec.spread = (secondaryRenderer.getInsetX(secondaryRenderer.getLabelMode(deviceStatus)) + 60.0F)
                    * labelScale + this.offsetX;
            // updateTextLayout is called before labelInfo and the computed sizes are read, here
            // and at each later read in this method.
            if (this.style == Style.CAPSULE) {
                footerSpec.spread = secondaryRenderer.getTextCenterX(deviceStatus) * this.capsuleScale + this.offsetX;
                glassStyleRenderer.updateTextLayout(secondaryRenderer, deviceStatus);
                Paint textPaint = secondaryRenderer.textPaint;
                textPaint.setTextSize(glassStyleRenderer.labelInfo.labelTextSize);
                Paint.FontMetrics metrics = secondaryRenderer.fontMetrics;
                textPaint.getFontMetrics(metrics);
                float insetTop = secondaryRenderer.getInsetY(1) + 60.0F;
                // Half of ascent + descent is negative, so subtracting it times the layout height
                // moves the baseline down until the text's middle sits on insetTop.
                float textMiddle = (metrics.ascent + metrics.descent) / 2.0F;
                footerSpec.textBaseY = (insetTop - glassStyleRenderer.computeHeight(secondaryRenderer) * textMiddle)
                        * this.capsuleScale + this.offsetY;
            } else if (this.style == Style.DUO) {
                footerSpec.textBaseY = (secondaryRenderer.getInsetY(2) + 112.0F) * labelScale + this.offsetY;
            } else {
                footerSpec.textBaseY = styleRenderer.getTextBaselineY(deviceStatus) * labelScale + this.offsetY;
            }
            // Each branch fills eight slots indexed row × 4 + column; flipped marks a slot whose
            // dot shares a position with a neighbour and fades to alpha 0 at its target.
            if (isDualSimReady) {
                Style currentStyle = this.style;
                if (currentStyle == Style.DUO) {
                    // A row counts as active only with SIM present, radio on, in service and
                    // airplane mode off; inactive rows show all four dots dimmed.
                    boolean primaryActive = deviceStatus.firstHasSim() && deviceStatus.firstRadioOn()
                            && deviceStatus.firstInService() && !deviceStatus.airplaneMode;
                    boolean secondaryActive = deviceStatus.secondHasSim() && deviceStatus.secondRadioOn()
                            && deviceStatus.secondInService() && !deviceStatus.airplaneMode;
                    for (int dot = 0; dot < 8; dot++) {
                        int row = dot / 4;
                        int column = dot % 4;
                        dotXPositions[dot] = LayoutUtils.duoDotX(densityScale, column) * this.scale + this.offsetX;
                        dotYPositions[dot] = LayoutUtils.duoDotY(this.duoBlend, densityScale, row) * this.scale
                                + this.offsetY;
                        radiusPerDot[dot] = radiusPx;
                        boolean active = row == 0 ? primaryActive : secondaryActive;
                        int rowCount = dotCounts[row];
                        // 255 or 48 over 255 gives full or about 0.188 alpha; for example, an
                        // active row with count 2 lights columns 0 and 1 only.
                        alphaPerDot[dot] = (active && column < Math.max(0, Math.min(4, rowCount)) ? 255 : 48) / 255.0F;
                        flipped[dot] = false;
                    }
                } else if (currentStyle == Style.CAPSULE) {
                    for (int dot = 0; dot < 8; dot++) {
                        int row = dot / 4;
                        int column = dot % 4;
                        // Columns 2 and 3 share step 2, so only three positions exist per row;
                        // column 3 is the flipped duplicate.
                        int step = Math.min(column, 2);
                        glassStyleRenderer.updateTextLayout(secondaryRenderer, deviceStatus);
                        float measureWidth = glassStyleRenderer.computeWidth(secondaryRenderer);
                        float layoutScale = glassStyleRenderer.computeHeight(secondaryRenderer);
                        float unit = NetworkSignalDrawable.DOT_RADIUS_BASE * secondaryRenderer.scale;
                        float doubleUnit = unit * 2.0F;
                        // Pitch is two dot radii plus a row-specific icon size, and rowStart
                        // centres three dots spanning 2 × pitch + one diameter inside
                        // measureWidth.
                        float pitch = doubleUnit
                                + (row == 0 ? NetworkSignalDrawable.ICON_BASE_SIZE : NetworkSignalDrawable.ICON_BASE_HEIGHT);
                        float rowStart = (measureWidth - (2.0F * pitch + doubleUnit)) / 2.0F + unit;
                        float slideOffset = ComposeHelpers.computeSlideOffset(measureWidth, layoutScale,
                                secondaryRenderer.isMirrored);
                        float stepValue = step;
                        dotXPositions[dot] = (secondaryRenderer.getInsetX(row == 0 ? 0 : 2)
                                + ((pitch * stepValue + rowStart) * layoutScale + slideOffset)) * this.capsuleScale
                                + this.offsetX;
                        glassStyleRenderer.updateTextLayout(secondaryRenderer, deviceStatus);
                        // The rows straddle y = 60 symmetrically: row 0 sits at 60 - rowSpan/2 and
                        // row 1 at 60 + rowSpan/2.
                        float rowSpan = glassStyleRenderer.computeHeight(secondaryRenderer) * 104.0F;
                        float rowTop = 60.0F - rowSpan / 2.0F;
                        if (row == 0) {
                            rowSpan = 0.0F;
                        }
                        float rowY = rowTop + rowSpan;
                        dotYPositions[dot] = (secondaryRenderer.getInsetY(row == 0 ? 0 : 2) + rowY) * this.capsuleScale
                                + this.offsetY;
                        radiusPerDot[dot] = this.capsuleDotRadius;
                        // Each step covers 4/3 of a level, and alpha ramps from 48 to 255; count 2
                        // gives step 0 → 1.0, step 1 → (0.5 × 207 + 48)/255 ≈ 0.594, and step 2 →
                        // ≈ 0.188. Row 1 is further dimmed by clamp01.
                        alphaPerDot[dot] = (UtilityHelpers.clamp01((dotCounts[row] - stepValue * 1.3333334F) / 1.3333334F)
                                * 207.0F + 48.0F) / 255.0F * (row == 0 ? 1.0F : clamp01);
                        flipped[dot] = column == 3;
                    }
                } else if (currentStyle == Style.GROUPED) {
                    // Same 1-to-0.7 dimming as clamp01, but smoothed once more, applied to the
                    // second row of GROUPED.
                    float clamp012 = 1.0F - UtilityHelpers.smoothStep(UtilityHelpers.clamp01(smoothStep)) * 0.3F;
                    for (int dot = 0; dot < 8; dot++) {
                        int row = dot / 4;
                        int column = dot % 4;
                        // Pairs of columns share one of four positions: row 0 uses slots 0 and 1,
                        // row 1 uses slots 2 and 3, and columns 1 and 3 are the flipped
                        // duplicates.
                        int groupSlot = (row << 1) + (column < 2 ? 0 : 1);
                        dotXPositions[dot] = ComposeHelpers.scaleByIndex(densityScale, groupSlot) * this.scale + this.offsetX;
                        dotYPositions[dot] = LayoutUtils.computeScaledLevel(densityScale, groupSlot) * this.scale
                                + this.offsetY;
                        radiusPerDot[dot] = radiusPx;
                        int rowCount = dotCounts[row];
                        // Parity sets which slot of a row fills first; it is inverted for row 0,
                        // so slot 0 needs more than 2 levels and slot 1 fills first. Row 0 with
                        // count 3 gives slot 1 → 1.0 and slot 0 → (0.5 × 207 + 48)/255.
                        int parity = groupSlot % 2;
                        if (groupSlot < 2) {
                            parity = 1 - parity;
                        }
                        alphaPerDot[dot] = (UtilityHelpers.clamp01((rowCount - (parity << 1)) / 2.0F) * 207.0F + 48.0F)
                                / 255.0F * (row == 0 ? 1.0F : clamp012);
                        flipped[dot] = column == 1 || column == 3;
                    }
                } else {
                    // Default dual layout: row 1 sits at fixed positions with on or off alpha,
                    // while row 0 moves with both progress values and has its fourth dot flipped
                    // onto the third.
                    for (int dot = 0; dot < 4; dot++) {
                        int secondDot = dot + 4;
                        dotXPositions[secondDot] = LayoutUtils.secondaryDotX(densityScale, dot) * this.scale + this.offsetX;
                        dotYPositions[secondDot] = LayoutUtils.secondaryDotY(densityScale, dot) * this.scale + this.offsetY;
                        radiusPerDot[secondDot] = radiusPx;
                        alphaPerDot[secondDot] = dotCounts[1] > dot ? 1.0F : 0.188F;
                        flipped[secondDot] = false;
                        int step = Math.min(dot, 2);
                        dotXPositions[dot] = ComposeHelpers.computeOffsetExpanded(smoothStep2, densityScale, step) * this.scale
                                + this.offsetX;
                        dotYPositions[dot] = ComposeHelpers.computeOffsetCollapsed(smoothStep, densityScale, step) * this.scale
                                + this.offsetY;
                        radiusPerDot[dot] = radiusPx;
                        // Same 4/3-level ramp as CAPSULE, but the dimming factor here applies to
                        // row 0.
                        alphaPerDot[dot] = (UtilityHelpers.clamp01((dotCounts[0] - step * 1.3333334F) / 1.3333334F)
                                * 207.0F + 48.0F) / 255.0F * clamp01;
                        flipped[dot] = dot == 3;
                    }
                }
            } else {
                // Single SIM fills only slots 0 to 3 and clears flipped for all eight; positions
                // of slots 4 to 7 keep whatever earlier frames stored.
                for (int dot = 0; dot < 4; dot++) {
                    dotXPositions[dot] = LayoutUtils.computeSpacing(densityScale, dot) * this.scale + this.offsetX;
                    dotYPositions[dot] = LayoutUtils.computeScaledLevel(densityScale, dot) * this.scale + this.offsetY;
                    radiusPerDot[dot] = radiusPx;
                    alphaPerDot[dot] = dotCounts[0] > dot ? 1.0F : 0.188F;
                    flipped[dot] = false;
                    // Cleared so a later switch to dual does not start with stale hidden flags in
                    // row 1.
                    flipped[dot + 4] = false;
                }
            }
            // Replace non-finite x positions with the default layout, then shift by the renderer insets.
            int position = 0;
            while (true) {
                int shiftCount;
                // The loop body runs once: in dual mode it revisits slots 0 to 7 through continue
                // and then falls through to the inset shift, which CAPSULE skips because its
                // positions already include insets.
                if (isDualSimReady) {
                    Style loopStyle = this.style;
                    if (position < 8) {
                        int row = position / 4;
                        int column = position % 4;
                        float unitScale = loopStyle == Style.CAPSULE ? this.capsuleScale : this.scale;
                        float originX = this.offsetX;
                        float localX = (dotXPositions[position] - originX) / unitScale;
                        // For styles other than CAPSULE, DUO and GROUPED, every x is recomputed
                        // from the default helpers; for those three, only non-finite values are
                        // replaced. Column indices are clamped to the helper ranges.
                        if (loopStyle != Style.CAPSULE && loopStyle != Style.DUO && loopStyle != Style.GROUPED
                                || !Float.isFinite(localX)) {
                            if (row <= 0) {
                                localX = ComposeHelpers.computeOffsetExpanded(smoothStep2, densityScale, Math.min(2, Math.max(0, column)));
                            } else {
                                localX = LayoutUtils.secondaryDotX(densityScale, Math.max(0, Math.min(3, column)));
                            }
                        }
                        dotXPositions[position] = localX * unitScale + originX;
                        position++;
                        continue;
                    }
                    if (loopStyle == Style.CAPSULE) {
                        break;
                    }
                    shiftCount = 8;
                } else {
                    shiftCount = 4;
                }
                // Adds inset 2 scaled by scale to each target; dual DUO instead blends insets 1
                // and 2 by duoBlend, matching its row blend.
                for (int shifted = 0; shifted < shiftCount; shifted++) {
                    float insetX2 = secondaryRenderer.getInsetX(2);
                    float insetY2 = secondaryRenderer.getInsetY(2);
                    if (isDualSimReady && this.style == Style.DUO) {
                        insetX2 = UtilityHelpers.lerp(secondaryRenderer.getInsetX(1), secondaryRenderer.getInsetX(2),
                                this.duoBlend);
                        insetY2 = UtilityHelpers.lerp(secondaryRenderer.getInsetY(1), secondaryRenderer.getInsetY(2),
                                this.duoBlend);
                    }
                    float currentX = dotXPositions[shifted];
                    float shiftScale = this.scale;
                    dotXPositions[shifted] = insetX2 * shiftScale + currentX;
                    dotYPositions[shifted] = insetY2 * shiftScale + dotYPositions[shifted];
                }
                break;
            }
            // Each row's centre is the plain mean of its four slots, duplicates included, and
            // becomes the gathering point in the dot path.
            int groupCount = Math.max(1, Math.min(2, isDualSimReady ? 2 : 1));
            for (int group = 0; group < groupCount; group++) {
                int firstDot = group << 2;
                float sumX = 0.0F;
                float sumY = 0.0F;
                for (int member = 0; member < 4; member++) {
                    int dotIndex = firstDot + member;
                    sumX += dotXPositions[dotIndex];
                    sumY += dotYPositions[dotIndex];
                }
                centerXs[group] = sumX / 4.0F;
                centerYs[group] = sumY / 4.0F;
            }
            // Sets the collapsed label size for the highlighted row, from which the label grows to
            // baseTextSize.
            if (summaryIndex >= 0) {
                footerSpec.highlightIndex = summaryIndex;
                Style highlightStyle = this.style;
                float highlightSize;
                if (highlightStyle == Style.CAPSULE) {
                    glassStyleRenderer.updateTextLayout(secondaryRenderer, deviceStatus);
                    float styleTextSize = glassStyleRenderer.labelInfo.labelTextSize;
                    highlightSize = glassStyleRenderer.computeHeight(secondaryRenderer) * styleTextSize * this.capsuleScale;
                } else {
                    float textSize;
                    if (highlightStyle == Style.DUO) {
                        // Setting the flag and the summary text on the DUO renderer changes that
                        // renderer's paint, whose text size is then read as the collapsed size.
                        secondaryRenderer.scaleSpecialText = deviceStatus.isDualSimReady() && !secondaryRenderer.isCapsule;
                        DuoRenderer duoRenderer = secondaryRenderer.duoRenderer;
                        duoRenderer.setText(deviceStatus.getSummaryText());
                        textSize = duoRenderer.owner.textPaint.getTextSize();
                    } else {
                        textSize = styleRenderer.textPaint.getTextSize();
                    }
                    highlightSize = textSize * labelScale;
                    float plainSize = primaryRenderer.textPaint.getTextSize() * this.scale;
                    // Non-bubble styles discard the style size and use the primary renderer's
                    // paint size times scale.
                    if (!LayerUtils.isBubbleStyle(highlightStyle)) {
                        highlightSize = plainSize;
                    }
                }
                footerSpec.primaryRearrangeTextSize = highlightSize;
            }
            // Labels are drawn before the dots, so dots paint over text where they overlap.
            if (compare > 0) {
                drawLabels(canvas, primaryRenderer, secondaryRenderer, headerSpec, footerSpec, baseTextSize, capsuleWifi,
                        this.dotsX, deviceStatus.isWifiReady());
            }
            RectF primaryBounds = this.primaryBounds;
            // Dot pushing is active only when setBounds gave a non-empty primary rectangle.
            footerSpec.hasContour = !primaryBounds.isEmpty();
            boolean duoLayout;
            if (isDualSimReady && this.style == Style.DUO) {
                duoLayout = true;
            } else {
                duoLayout = false;
            }
            footerSpec.primaryArrangePriority = duoLayout;
            ContourBuilder contourBuilder;
            // Pushing follows the contour only for the dual-SIM DUO layout with a valid builder;
            // otherwise a null config makes each dot avoid the primary rectangle.
            if (!duoLayout || (contourBuilder = this.contour) == null || !contourBuilder.isValid) {
                contourBuilder = null;
            }
            footerSpec.rectArrangeConfig = contourBuilder;
            RectF contourBounds = this.contourBounds;
            footerSpec.contourLeft = contourBounds.left;
            footerSpec.contourTop = contourBounds.top;
            footerSpec.contourRight = contourBounds.right;
            footerSpec.contourBottom = contourBounds.bottom;
            footerSpec.primaryLeft = primaryBounds.left;
            footerSpec.primaryTop = primaryBounds.top;
            footerSpec.primaryRight = primaryBounds.right;
            footerSpec.primaryBottom = primaryBounds.bottom;
            // Dots whose target x lies at or left of this centre are pushed left, and the others
            // right.
            footerSpec.centerXPlaceTransition = this.anchorBounds.centerX();
            float startDotsX = this.dotsX;
            float dotBaseY = this.baseY;
            float dotUnit = this.dotScale;
            int dotColor = this.color;
            boolean alignRight = this.rightAligned;
            RectF dotRect = (RectF) headerSpec.dotRect;
            Paint dotPaint = (Paint) headerSpec.dotPaint;
            // Derives staged progress values from the reversed expand and secondary progress: a 0
            // to 0.3 window for spreading, an ease for gathering, and a 0.75 to 1 window for
            // settling and fading; fadeProgress and settleProgress use the same window.
            if (!(dotUnit <= 0.0F)) {
                float expandClamped = UtilityHelpers.clamp01(smoothStep);
                float secondaryClamped = UtilityHelpers.clamp01(smoothStep2);
                float spreadProgress = MotionMath.rangeProgress(1.0F - UtilityHelpers.clamp01(expandClamped), 0.0F, 0.3F);
                float gatherProgress = MotionMath.easeProgress(expandClamped);
                float fadeProgress = MotionMath.rangeProgress(1.0F - UtilityHelpers.clamp01(expandClamped), 0.75F, 1.0F);
                float settleProgress = MotionMath.rangeProgress(1.0F - UtilityHelpers.clamp01(expandClamped), 0.75F, 1.0F);
                float secondarySpread = MotionMath.rangeProgress(1.0F - UtilityHelpers.clamp01(secondaryClamped), 0.0F, 0.3F);
                float secondaryGather = MotionMath.easeProgress(secondaryClamped);
                float secondarySettle = MotionMath.rangeProgress(1.0F - UtilityHelpers.clamp01(secondaryClamped), 0.75F, 1.0F);
                dotPaint.setColor(dotColor);
                // Baseline of the header rows in dot units; row 0 is centred half a thickness
                // above it and row 1 sits 3.25 units below it.
                float headerBaseline = headerSpec.getBaseline();
                int lineCount = headerSpec.lineCount;
                for (int line = 0; line < lineCount; line++) {
                    float middleInset = (leftInset + rightInset) / 2.0F;
                    // Intermediate point the dots spread toward: half the summed insets plus 3.5
                    // units from dotsX, mirrored against the 20.15-unit width when right aligned.
                    float groupX = (alignRight ? 20.150002F - middleInset - 3.5F : middleInset + 3.5F) * dotUnit + startDotsX;
                    float groupY = (line == 0 ? headerBaseline - HeaderSpec.thickness / 2.0F : headerBaseline + 1.625F + 1.625F)
                            * dotUnit + dotBaseY;
                    int filled;
                    int column;
                    // The filled count is clamped to 0..4; rows beyond dotCounts get none.
                    if (line >= dotCounts.length) {
                        column = 0;
                        filled = 0;
                    } else {
                        int capped = Math.min(4, dotCounts[line]);
                        column = 0;
                        filled = Math.max(0, capped);
                    }
                    // Each dot moves from its header position through the group center to its laid-out target.
                    for (; column < 4; column++) {
                        int dotIndex = (line << 2) + column;
                        // Row 0 header bars grow by 1.625 units per column (3.25, 4.875, 6.5,
                        // 8.125), while row 1 bars all stay 3.25 units tall.
                        float barHeight = 3.25F;
                        if (line == 0) {
                            barHeight = column * 1.625F + 3.25F;
                        }
                        // Header columns sit 4.333 units apart starting at 3.575 (3.575, 7.908,
                        // 12.242, 16.575), are mirrored against 20.15 when right aligned, and are
                        // shifted 3.5 units toward the labels.
                        float restX = column * 4.3333335F + 3.575F;
                        float sideShift;
                        if (alignRight) {
                            restX = 20.150002F - restX;
                            sideShift = -3.5F;
                        } else {
                            sideShift = 3.5F;
                        }
                        float headerX = (restX + sideShift) * dotUnit + startDotsX;
                        float headerY = (line == 0 ? headerBaseline - barHeight / 2.0F : headerBaseline + 1.625F + 1.625F)
                                * dotUnit + dotBaseY;
                        float restAlpha;
                        // Header bars show filled levels at full alpha and the rest at 0.25.
                        if (column < filled) {
                            restAlpha = 1.0F;
                        } else {
                            restAlpha = 0.25F;
                        }
                        float dotRadius = radiusPerDot[dotIndex];
                        float spreadStep;
                        // Staggers the spread: column c moves during the window [(3-c)/3, (4-c)/3]
                        // of spreadProgress, so column 3 moves first, column 1 last, and column 0
                        // never leaves its header spot.
                        if (column <= 0) {
                            spreadStep = 0.0F;
                        } else {
                            float cappedColumn = Math.min(3, column);
                            spreadStep = MotionMath.rangeProgress(spreadProgress, (3.0F - cappedColumn) / 3.0F,
                                    (4.0F - cappedColumn) / 3.0F);
                        }
                        float secondaryStep;
                        if (column <= 0) {
                            secondaryStep = 0.0F;
                        } else {
                            float cappedColumn = Math.min(3, column);
                            secondaryStep = MotionMath.rangeProgress(secondarySpread, (3.0F - cappedColumn) / 3.0F,
                                    (4.0F - cappedColumn) / 3.0F);
                        }
                        // Three chained interpolations carry each dot from its header spot to the
                        // spread point, then to the row centre, then to its target; x uses the
                        // secondary progress values and y uses the expand values.
                        float groupCenterX = centerXs[line];
                        float targetX = dotXPositions[dotIndex];
                        float spreadX = UtilityHelpers.clamp01(secondaryStep) * (groupX - headerX) + headerX;
                        float gatherX = UtilityHelpers.clamp01(secondaryGather) * (groupCenterX - spreadX) + spreadX;
                        float currentX = UtilityHelpers.clamp01(secondarySettle) * (targetX - gatherX) + gatherX;
                        float groupCenterY = centerYs[line];
                        float targetY = dotYPositions[dotIndex];
                        float spreadY = UtilityHelpers.clamp01(spreadStep) * (groupY - headerY) + headerY;
                        float gatherY = UtilityHelpers.clamp01(gatherProgress) * (groupCenterY - spreadY) + spreadY;
                        float currentY = UtilityHelpers.clamp01(settleProgress) * (targetY - gatherY) + gatherY;
                        // Column 0 stays fully visible. Other columns take the larger of the
                        // not-yet-spread share and a smoothstep 3r²-2r³ over the window [(c-1)/3,
                        // c/3] of fadeProgress; for example, column 2 with fade 0.5 gives r = 0.5
                        // and visibility at least 0.5.
                        float visibility;
                        if (column <= 0) {
                            visibility = 1.0F;
                        } else {
                            int cappedColumn = Math.min(3, column);
                            float hiddenPart = 1.0F - UtilityHelpers.clamp01(spreadStep);
                            float columnValue = cappedColumn;
                            float rampStart = (columnValue - 1.0F) / 3.0F;
                            float rampEnd = columnValue / 3.0F;
                            float fade = UtilityHelpers.clamp01(fadeProgress);
                            float ramp;
                            if (rampEnd <= rampStart) {
                                ramp = 0.0F;
                            } else {
                                ramp = UtilityHelpers.clamp01((fade - rampStart) / (rampEnd - rampStart));
                            }
                            visibility = Math.max(hiddenPart, (3.0F - ramp * 2.0F) * (ramp * ramp));
                        }
                        // Size blends from the header bar (2.817 units wide, barHeight tall) to a
                        // circle of diameter 2 × radius by spreadProgress, is scaled by
                        // visibility, and is clamped to 0..16 units.
                        float diameter = dotRadius * 2.0F;
                        float restWidth = 2.8166666F * dotUnit;
                        float restHeight = barHeight * dotUnit;
                        float maxSize = dotUnit * 16.0F;
                        float dotWidth = Math.min(maxSize,
                                Math.max(0.0F, ((diameter - restWidth) * spreadProgress + restWidth) * visibility));
                        float dotHeight = Math.min(maxSize,
                                Math.max(0.0F, ((diameter - restHeight) * spreadProgress + restHeight) * visibility));
                        // A flipped duplicate fades to zero as it settles onto its neighbour's
                        // position, so stacked dots do not double their alpha.
                        float targetAlpha = alphaPerDot[dotIndex];
                        if (flipped[dotIndex]) {
                            targetAlpha = 0.0F;
                        }
                        // Alpha moves from the header value to the target value by settleProgress
                        // before alphaFor combines it with the colour.
                        dotPaint.setAlpha(UiHelpers.alphaFor(UtilityHelpers.lerp(restAlpha, targetAlpha, settleProgress),
                                dotColor, 255));
                        // Pushing moves only currentX; y is never adjusted.
                        if (footerSpec.hasContour) {
                            boolean leftSide;
                            if (dotXPositions[dotIndex] <= footerSpec.centerXPlaceTransition) {
                                leftSide = true;
                            } else {
                                leftSide = false;
                            }
                            ContourBuilder config = footerSpec.rectArrangeConfig;
                            if (config != null) {
                                float halfWidth = dotWidth / 2.0F;
                                float halfHeight = dotHeight / 2.0F;
                                float boundsLeft = footerSpec.contourLeft;
                                float boundsTop = footerSpec.contourTop;
                                float boundsRight = footerSpec.contourRight;
                                float boundsBottom = footerSpec.contourBottom;
                                float halfStroke = config.borderWidth / 2.0F;
                                float pushedX;
                                // Walks the contour polyline as x,y pairs, skipping points whose
                                // flag is set, and considers only segments whose y range meets the
                                // dot's height plus half the border width.
                                if (config.rectBlend > 0.0F) {
                                    int pointCount = config.outputPoints.length / 2;
                                    pushedX = currentX;
                                    // The loop starts at 1 because each segment runs from the
                                    // previous point to this one.
                                    for (int point = 1; point < pointCount; point++) {
                                        if (!config.outputFlags[point]) {
                                            int offset = point << 1;
                                            float[] points = config.outputPoints;
                                            float fromX = points[offset - 2];
                                            float fromY = points[offset - 1];
                                            float toX = points[offset];
                                            float toY = points[offset + 1];
                                            float lowY = currentY - halfHeight - halfStroke;
                                            float highY = currentY + halfHeight + halfStroke;
                                            if (!(Math.max(fromY, toY) < lowY) && !(Math.min(fromY, toY) > highY)) {
                                                float deltaY = toY - fromY;
                                                float endT;
                                                float startT;
                                                // Clips the segment to the dot's vertical band by
                                                // parameter t; for example, fromY 0, toY 10 and a
                                                // band of 2..4 give t from 0.2 to 0.4. A nearly
                                                // horizontal segment is used whole.
                                                if (Math.abs(deltaY) > 0.0001F) {
                                                    float lowT = (lowY - fromY) / deltaY;
                                                    float highT = (highY - fromY) / deltaY;
                                                    startT = UtilityHelpers.clamp01(Math.min(lowT, highT));
                                                    endT = UtilityHelpers.clamp01(Math.max(lowT, highT));
                                                } else {
                                                    endT = 1.0F;
                                                    startT = 0.0F;
                                                }
                                                float segmentStartX = UtilityHelpers.lerp(fromX, toX, startT);
                                                float segmentEndX = UtilityHelpers.lerp(fromX, toX, endT);
                                                float pushed = MotionMath.pushOutside(currentX, currentY, halfWidth, halfHeight,
                                                        Math.min(segmentStartX, segmentEndX) - halfStroke,
                                                        Math.min(fromY, toY) - halfStroke,
                                                        Math.max(segmentStartX, segmentEndX) + halfStroke,
                                                        Math.max(fromY, toY) + halfStroke, leftSide, true);
                                                // Keeps the most extreme push over all segments: the
                                                // smallest x on the left side and the largest on the
                                                // right.
                                                pushedX = leftSide ? Math.min(pushedX, pushed) : Math.max(pushedX, pushed);
                                            }
                                        }
                                    }
                                } else {
                                    pushedX = currentX;
                                }
                                // morphFactor blends in a push out of the contour bounds
                                // rectangle, and the more extreme of that and the polyline result
                                // wins.
                                if (config.morphFactor > 0.0F) {
                                    float outlineX = UtilityHelpers.lerp(currentX,
                                            MotionMath.pushOutside(currentX, currentY, halfWidth, halfHeight, boundsLeft,
                                                    boundsTop, boundsRight, boundsBottom, leftSide, true),
                                            UtilityHelpers.clamp01(config.morphFactor));
                                    currentX = leftSide ? Math.min(pushedX, outlineX) : Math.max(pushedX, outlineX);
                                } else {
                                    currentX = pushedX;
                                }
                            } else {
                                // Without a contour config, the dot is pushed out of the primary
                                // rectangle; the last flag is true only for the DUO layout, which
                                // cannot reach this branch.
                                currentX = MotionMath.pushOutside(currentX, currentY, dotWidth / 2.0F, dotHeight / 2.0F,
                                        footerSpec.primaryLeft, footerSpec.primaryTop, footerSpec.primaryRight,
                                        footerSpec.primaryBottom, leftSide, footerSpec.primaryArrangePriority);
                            }
                        }
                        float rectHalfWidth = dotWidth / 2.0F;
                        float rectHalfHeight = dotHeight / 2.0F;
                        dotRect.set(currentX - rectHalfWidth, currentY - rectHalfHeight, currentX + rectHalfWidth,
                                currentY + rectHalfHeight);
                        // A corner radius of half the shorter side turns tall bars into pills and
                        // equal sides into circles.
                        float corner = Math.min(dotWidth, dotHeight) / 2.0F;
                        canvas.drawRoundRect(dotRect, corner, corner, dotPaint);
                    }
                }
            }
            return;
        }
    }

    /**
     * Called from draw once per frame with labels present, after draw has filled footerSpec's
     * spread, textBaseY, highlightIndex and collapsed text size. Each label moves from its
     * collapsed position at spread and textBaseY to its place beside the dots, optionally
     * cross-fading between the two renderers' fonts.
     */
    public final void drawLabels(Canvas canvas, NetworkSignalDrawable primaryRenderer,
            NetworkSignalDrawable secondaryRenderer, HeaderSpec headerSpec, FooterSpec footerSpec, float textSize,
            boolean capsuleWifi, float dotsX, boolean wifiReady) {
        // Here this means only that a contour builder is set, unlike footerSpec.hasContour, which
        // reflects the primary bounds.
        boolean hasContour;
        if (this.contour != null) {
            hasContour = true;
        } else {
            hasContour = false;
        }
        float progress = this.expandProgress;
        float expandEase;
        // With a contour, motion waits for the first 6% of progress; progress 0.53 maps to (0.53 -
        // 0.06) / 0.94 = 0.5 before easing.
        if (hasContour) {
            expandEase = LayoutUtilsKt.easeOutCubic(UtilityHelpers.clamp01((UtilityHelpers.clamp01(progress) - 0.06F) / 0.94F));
        } else {
            expandEase = LayoutUtilsKt.easeOutCubic(progress);
        }
        // Eases the horizontal slide from spread to the side position separately from the vertical
        // motion.
        float slideEase = LayoutUtilsKt.easeOutSmooth(this.expandProgress);
        float fontBlend;
        // With a contour, the font cross-fade starts only after 16% of progress.
        if (hasContour) {
            fontBlend = LayoutUtilsKt.easeOutCubic(
                    UtilityHelpers.clamp01((UtilityHelpers.clamp01(this.expandProgress) - 0.16F) / 0.84000003F));
        } else {
            fontBlend = expandEase;
        }
        // Cross-fade between both renderers while their fonts differ.
        boolean crossFade = !(secondaryRenderer.fontWeightLevel == primaryRenderer.fontWeightLevel && !this.dualMode
                && !hasContour || !(fontBlend < 1.0F));
        String[] labels = this.labels;
        int labelCount = labels.length;
        LabelSlot[] slots = this.slots;
        RectF primaryBounds = this.primaryBounds;
        // First pass: lay out every visible label into its slot without drawing, so overlap can be
        // resolved before anything is painted.
        for (int index = 0; index < labelCount; index++) {
            LabelSlot slot = slots[index];
            // Slots are reset first, so a null or fully transparent label leaves an invisible,
            // empty slot.
            slot.visible = false;
            RectF slotBounds = slot.bounds;
            slotBounds.setEmpty();
            String label = labels[index];
            if (label != null) {
                boolean highlighted = index == footerSpec.highlightIndex;
                float textAlpha;
                // With Wi-Fi ready, outside the CAPSULE Wi-Fi case, labels fade in by a smoothstep
                // over expandEase 0.25..1; for example, 0.625 gives fade 0.5 and alpha 0.5.
                // Otherwise the highlighted label stays opaque and the rest follow expandEase.
                if (wifiReady && !capsuleWifi) {
                    float fade = UtilityHelpers.clamp01((UtilityHelpers.clamp01(expandEase) - 0.25F) / 0.75F);
                    textAlpha = (3.0F - fade * 2.0F) * (fade * fade);
                } else if (highlighted) {
                    if (capsuleWifi) {
                        textAlpha = UtilityHelpers.clamp01(expandEase);
                    } else {
                        textAlpha = 1.0F;
                    }
                } else {
                    textAlpha = UtilityHelpers.clamp01(expandEase);
                }
                if (!(textAlpha <= 0.0F)) {
                    float labelWidth = this.labelWidths[index];
                    float unit = this.dotScale;
                    // Target left edge: right-aligned labels end 7.333 units left of dotsX, and
                    // left-aligned ones start 24.483 units right of it.
                    float desiredX = this.rightAligned
                            ? (2.1666667F - 3.5F - 3.0F) * unit + dotsX - labelWidth
                            : (17.983335F + 3.5F + 3.0F) * unit + dotsX;
                    // With two lines, each label is offset from the midpoint of the two header
                    // rows, so row 0 goes up and row 1 down from baseY; a single line centres on
                    // baseY.
                    float firstLine = headerSpec.getBaseline() - HeaderSpec.thickness / 2.0F;
                    float lineOffset;
                    if (headerSpec.lineCount == 1) {
                        lineOffset = 0.0F;
                    } else {
                        float secondLine = headerSpec.getBaseline() + 1.625F + 1.625F;
                        float lineMiddle = (firstLine + secondLine) / 2.0F;
                        if (index != 0) {
                            firstLine = secondLine;
                        }
                        lineOffset = firstLine - lineMiddle;
                    }
                    float lineY = lineOffset * this.dotScale + this.baseY;
                    LabelMeasureHelper holder = primaryRenderer.textHelper;
                    Paint textPaint = primaryRenderer.textPaint;
                    holder.prepare(textPaint, textSize);
                    Paint measurePaint = (Paint) holder.primaryPaint;
                    Paint.FontMetrics metrics = (Paint.FontMetrics) holder.fontMetrics;
                    measurePaint.getFontMetrics(metrics);
                    // Baseline that vertically centres the text on lineY using the metrics at the
                    // base size.
                    float targetBaseline = -(metrics.ascent + metrics.descent) / 2.0F + lineY;
                    // The size becomes exactly textSize at full expansion, which lets the cached
                    // width be reused below.
                    float size;
                    if (expandEase == 1.0F) {
                        size = textSize;
                    } else {
                        size = UtilityHelpers.lerp(footerSpec.primaryRearrangeTextSize, textSize, expandEase);
                    }
                    float labelY = UtilityHelpers.lerp(footerSpec.textBaseY, targetBaseline, expandEase);
                    float iconAlpha;
                    // Splits one alpha between the renderers: the secondary font gets 1 -
                    // fontBlend and the primary gets fontBlend, so the total stays textAlpha.
                    if (crossFade) {
                        iconAlpha = (1.0F - UtilityHelpers.clamp01(fontBlend)) * textAlpha;
                        textAlpha *= UtilityHelpers.clamp01(fontBlend);
                    } else {
                        iconAlpha = 0.0F;
                    }
                    RectF labelBounds = this.labelBounds;
                    labelBounds.setEmpty();
                    RectF tempBounds = this.tempBounds;
                    float secondaryX;
                    // Starts centred on spread and slides to desiredX; adjustX then applies the
                    // contour start offset when a contour is set.
                    if (crossFade) {
                        float secondaryWidth = secondaryRenderer.measureLabelWidth(label, size, this.dualMode);
                        secondaryX = adjustX(UtilityHelpers.lerp(footerSpec.spread - secondaryWidth / 2.0F, desiredX, slideEase),
                                secondaryWidth, footerSpec.spread);
                        // Bounds are gathered only when there is a primary rectangle to avoid,
                        // since they are used only for that.
                        if (iconAlpha > 0.0F && !primaryBounds.isEmpty()) {
                            secondaryRenderer.layoutLabel(label, size, this.dualMode, tempBounds);
                            tempBounds.offset(secondaryX, labelY);
                            labelBounds.union(tempBounds);
                        }
                    } else {
                        secondaryX = 0.0F;
                    }
                    float primaryX;
                    if (textAlpha > 0.0F) {
                        float primaryWidth;
                        if (size == textSize) {
                            primaryWidth = this.labelWidths[index];
                        } else {
                            primaryWidth = primaryRenderer.measureLabelWidth(label, size, false);
                        }
                        primaryX = adjustX(UtilityHelpers.lerp(footerSpec.spread - primaryWidth / 2.0F, desiredX, slideEase),
                                primaryWidth, footerSpec.spread);
                        if (!primaryBounds.isEmpty()) {
                            primaryRenderer.layoutLabel(label, size, false, tempBounds);
                            tempBounds.offset(primaryX, labelY);
                            labelBounds.union(tempBounds);
                        }
                    } else {
                        primaryX = 0.0F;
                    }
                    // Shifts the label vertically away from the primary rectangle, and from the
                    // contour rectangle when a contour is set.
                    if (!labelBounds.isEmpty() && !primaryBounds.isEmpty()) {
                        // Row 0 goes above and row 1 below by default; the highlighted label
                        // instead compares its collapsed centre with the anchor centre.
                        boolean above = index == 0;
                        RectF anchor = this.anchorBounds;
                        if (index == footerSpec.highlightIndex) {
                            (!LayerUtils.isBubbleStyle(this.style) && this.style != Style.CAPSULE ? primaryRenderer
                                    : secondaryRenderer).layoutLabel(label, footerSpec.primaryRearrangeTextSize,
                                            this.dualMode, tempBounds);
                            float highlightY = footerSpec.textBaseY;
                            above = tempBounds.centerY() + highlightY <= anchor.centerY();
                        }
                        // For the highlighted label, these are gaps between its collapsed bounds
                        // (in both fonts when they differ or in dual mode) and the anchor; other
                        // labels pass NaN.
                        float gapX;
                        float gapY;
                        if (index == footerSpec.highlightIndex) {
                            float highlightSize = footerSpec.primaryRearrangeTextSize;
                            RectF highlight = this.highlightBounds;
                            primaryRenderer.layoutLabel(label, highlightSize, false, highlight);
                            highlight.offset(footerSpec.spread
                                    - primaryRenderer.measureLabelWidth(label, footerSpec.primaryRearrangeTextSize, false) / 2.0F,
                                    footerSpec.textBaseY);
                            if (primaryRenderer.fontWeightLevel != secondaryRenderer.fontWeightLevel || this.dualMode) {
                                secondaryRenderer.layoutLabel(label, footerSpec.primaryRearrangeTextSize, this.dualMode,
                                        tempBounds);
                                tempBounds.offset(footerSpec.spread - secondaryRenderer.measureLabelWidth(label,
                                        footerSpec.primaryRearrangeTextSize, this.dualMode) / 2.0F, footerSpec.textBaseY);
                                highlight.union(tempBounds);
                            }
                            gapX = Math.max(anchor.left - highlight.right, highlight.left - anchor.right);
                            gapY = above ? anchor.top - highlight.bottom : highlight.top - anchor.bottom;
                        } else {
                            gapX = Float.NaN;
                            gapY = Float.NaN;
                        }
                        ContourBuilder contourBuilder = this.contour;
                        float left = labelBounds.left;
                        float shiftY;
                        if (contourBuilder != null) {
                            float top = labelBounds.top;
                            float right = labelBounds.right;
                            float bottom = labelBounds.bottom;
                            float primaryLeft = primaryBounds.left;
                            float primaryTop = primaryBounds.top;
                            float primaryRight = primaryBounds.right;
                            float primaryBottom = primaryBounds.bottom;
                            RectF contourBounds = this.contourBounds;
                            float contourLeft = contourBounds.left;
                            float contourTop = contourBounds.top;
                            float contourRight = contourBounds.right;
                            float contourBottom = contourBounds.bottom;
                            float currentProgress = this.expandProgress;
                            float currentUnit = this.dotScale;
                            float minHeight = Math.max(labelBounds.height(), this.dotScale * 4.0F);
                            // Non-finite progress, a non-finite or negative unit, or zero progress
                            // give no shift.
                            if (Float.isFinite(currentProgress) && Float.isFinite(currentUnit) && !(currentUnit < 0.0F)) {
                                float clampedProgress = UtilityHelpers.clamp01(currentProgress);
                                if (clampedProgress != 0.0F) {
                                    float margin = Math.max(1.0F, currentUnit);
                                    float reach = Math.max(minHeight,
                                            Math.max(primaryBottom - primaryTop, contourBottom - contourTop) / 2.0F);
                                    float primaryShift = LayoutUtilsKt.computeEdgeOffset(left, top, right, bottom,
                                            primaryLeft, primaryTop, primaryRight, primaryBottom, margin, reach, above,
                                            Float.NaN, Float.NaN, clampedProgress);
                                    // The primary-rectangle shift fades in over progress
                                    // 0.06..0.16, and the contour shift over 0.4..0.65; for
                                    // example, progress 0.11 feeds smoothStep 0.5.
                                    float primaryWeighted = UtilityHelpers.smoothStep((clampedProgress - 0.06F) / 0.099999994F)
                                            * primaryShift;
                                    float contourShift = LayoutUtilsKt.computeEdgeOffset(left, top, right, bottom,
                                            contourLeft, contourTop, contourRight, contourBottom, margin, reach, above,
                                            Float.NaN, Float.NaN, clampedProgress);
                                    float contourWeighted = UtilityHelpers.smoothStep((clampedProgress - 0.4F) / 0.25F)
                                            * contourShift;
                                    // Takes the stronger shift in the label's direction: the
                                    // smaller (more upward) value above and the larger below.
                                    if (above) {
                                        shiftY = Math.min(primaryWeighted, contourWeighted);
                                    } else {
                                        shiftY = Math.max(primaryWeighted, contourWeighted);
                                    }
                                } else {
                                    shiftY = 0.0F;
                                }
                            } else {
                                shiftY = 0.0F;
                            }
                        } else {
                            // Without a contour, the shift avoids only the primary rectangle, with
                            // a margin of one dot unit and the anchor gaps passed in.
                            shiftY = LayoutUtilsKt.computeEdgeOffset(left, labelBounds.top, labelBounds.right,
                                    labelBounds.bottom, primaryBounds.left, primaryBounds.top, primaryBounds.right,
                                    primaryBounds.bottom, this.dotScale, Math.max(labelBounds.height(), this.dotScale * 4.0F),
                                    above, gapX, gapY, this.expandProgress);
                        }
                        // Moves both the baseline and the bounds, so the overlap check below sees
                        // the shifted label.
                        labelY += shiftY;
                        labelBounds.offset(0.0F, shiftY);
                    }
                    slot.visible = true;
                    slotBounds.set(labelBounds);
                    slot.primaryX = primaryX;
                    slot.secondaryX = secondaryX;
                    slot.baseY = labelY;
                    slot.size = size;
                    slot.textAlpha = textAlpha;
                    slot.iconAlpha = iconAlpha;
                }
            }
        }
        int highlightIndex = footerSpec.highlightIndex;
        // Keep the highlighted label in place and move the other one away if they overlap.
        if (!primaryBounds.isEmpty() && slots[0].visible) {
            // Runs only when there is a primary rectangle and both slots are visible. The
            // highlighted label stays put, and the other moves up when it is row 0 or down when it
            // is row 1.
            boolean pushUp = true;
            if (slots[1].visible) {
                int keptIndex;
                if (highlightIndex == 1) {
                    keptIndex = 1;
                } else {
                    keptIndex = 0;
                }
                int movedIndex = 1 - keptIndex;
                LabelSlot kept = slots[keptIndex];
                LabelSlot moved = slots[movedIndex];
                if (!kept.bounds.isEmpty()) {
                    RectF movedBounds = moved.bounds;
                    if (!movedBounds.isEmpty()) {
                        RectF keptBounds = kept.bounds;
                        // Rectangles that only touch edge to edge count as not overlapping
                        // horizontally.
                        if (!(keptBounds.right <= movedBounds.left) && !(movedBounds.right <= keptBounds.left)) {
                            float keptTop = keptBounds.top;
                            float keptBottom = keptBounds.bottom;
                            float movedTop = movedBounds.top;
                            float movedBottom = movedBounds.bottom;
                            float gap = this.dotScale;
                            if (movedIndex != 0) {
                                pushUp = false;
                            }
                            float shift;
                            // Leaves a gap of one dot unit: kept top 50, unit 2 and moved bottom
                            // 55 give min(0, 50 - 2 - 55) = -7. The min and max stop a label that
                            // is already clear from being pulled back.
                            if (Float.isFinite(keptTop) && Float.isFinite(keptBottom) && Float.isFinite(movedTop)
                                    && Float.isFinite(movedBottom) && !(keptBottom <= keptTop)
                                    && !(movedBottom <= movedTop) && Float.isFinite(gap) && !(gap < 0.0F)) {
                                if (pushUp) {
                                    shift = Math.min(0.0F, keptTop - gap - movedBottom);
                                } else {
                                    shift = Math.max(0.0F, keptBottom + gap - movedTop);
                                }
                            } else {
                                shift = 0.0F;
                            }
                            moved.baseY += shift;
                            movedBounds.offset(0.0F, shift);
                        }
                    }
                }
            }
        }
        // Second pass draws the secondary font first and the primary over it, each only when its
        // alpha is positive.
        int length = labels.length;
        for (int index = 0; index < length; index++) {
            LabelSlot slot = slots[index];
            if (slot.visible) {
                float iconAlpha = slot.iconAlpha;
                if (iconAlpha > 0.0F) {
                    secondaryRenderer.drawLabelAligned(canvas, labels[index], slot.secondaryX, slot.baseY, slot.size,
                            iconAlpha, this.color, this.dualMode);
                }
                float textAlpha = slot.textAlpha;
                if (textAlpha > 0.0F) {
                    primaryRenderer.drawLabelAligned(canvas, labels[index], slot.primaryX, slot.baseY, slot.size,
                            textAlpha, this.color, false);
                }
            }
        }
    }

    /**
     * Stores every layout and animation input and marks the renderer configured; contour,
     * bubbleScale and the bounds keep their values.
     */
    public final void configure(float startX, float endX, float baseY, float expandProgress, float secondaryProgress,
            float offsetX, float offsetY, float scale, float capsuleScale, float dotScale, float duoBlend,
            float capsuleDotRadius, int color, int level, boolean rightAligned, boolean hideWhenCramped, Style style,
            DisplayPosition placement) {
        this.startX = startX;
        this.endX = endX;
        this.baseY = baseY;
        this.expandProgress = expandProgress;
        this.secondaryProgress = secondaryProgress;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.scale = scale;
        this.capsuleScale = capsuleScale;
        this.dotScale = dotScale;
        this.duoBlend = duoBlend;
        this.capsuleDotRadius = capsuleDotRadius;
        this.color = color;
        this.level = level;
        this.rightAligned = rightAligned;
        this.hideWhenCramped = hideWhenCramped;
        configured = true;
        this.style = style;
        this.placement = placement;
    }

    /**
     * Without a contour, returns baseX unchanged. Otherwise, during the first 6% of progress the
     * left edge moves from centring the label on targetX to centring it on offsetVec[0], and from
     * 16% to 35% of progress it blends over to baseX.
     */
    public final float adjustX(float baseX, float width, float targetX) {
        ContourBuilder contourBuilder = contour;
        if (contourBuilder == null) {
            return baseX;
        }
        float startX = contourBuilder.offsetVec[0];
        return UtilityHelpers.lerp(
                (1.0F - UtilityHelpers.smoothStep(expandProgress / 0.06F)) * (targetX - startX) + startX - width / 2.0F,
                baseX, UtilityHelpers.smoothStep((UtilityHelpers.clamp01(expandProgress) - 0.16F) / 0.19F));
    }

    /**
     * Copies both rectangles into owned fields, so later changes to the arguments do not affect
     * drawing.
     */
    public final void setBounds(RectF primaryRect, RectF anchorRect) {
        primaryBounds.set(primaryRect);
        anchorBounds.set(anchorRect);
    }
}
