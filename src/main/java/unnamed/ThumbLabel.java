/*
 * Lays out and draws a capsule badge made of a label chosen from batteryLevel, an optional detail
 * text or ring icon to its left, an outline stroked in proportion to that level, and two rows of
 * three signal dots. updateTextLayout fills labelInfo with sizes and widths, and layoutHandles
 * then derives geometry from those widths, so it must run second. The draw and bounds methods read
 * both results. drawLabel walks cursorX left to right through drawLines, drawLabelText and
 * drawScaledIcon, with a NaN iconX meaning no icon. updateLabelBounds pushes the capsule shapes
 * and dirty rectangles to the drawable.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

public final class ThumbLabel {
    public LabelGeometry geometry;
    public LabelInfo labelInfo;
    public TextMeasureCache textCache;
    public TextMeasureCache valueCache;
    public Path path;
    public RectF innerBounds;
    public RectF outerBounds;
    public Paint paint;
    public Rect textRect;
    public RectF bounds;
    public RectF scratchBounds;
    public RectF dirtyBounds;

    /**
     * Returns the x centre of the label. The content block is centred on centerX, and when a
     * summary or detail text precedes the label, the label starts after detailWidth plus
     * labelSpacing. For example, centerX 100, totalWidth 80, detailWidth 30, spacing 10 and
     * labelWidth 40 give 60 + 40 + 20 = 120.
     */
    public final float getCenterX() {
        float start = this.geometry.centerX - (this.labelInfo.totalWidth / 2.0f);
        if (this.labelInfo.useSummary || this.labelInfo.detailText.length() != 0) {
            start += this.labelInfo.detailWidth + this.labelInfo.labelSpacing;
        }
        return start + (this.labelInfo.labelWidth / 2.0f);
    }

    /**
     * Writes into out the outer-coordinate box of the label glyphs, or leaves it empty when there
     * is no label. It re-runs updateTextLayout and layoutHandles itself, so it can be called on
     * its own.
     */
    public final void computeBounds(NetworkSignalDrawable drawable, DeviceStatus status, RectF out) {
        LabelGeometry geometry = this.geometry;
        Rect localRect = this.textRect;
        Paint.FontMetrics metrics = drawable.fontMetrics;
        StrokeBoostTextPaint paint2 = drawable.labelPaint;
        // Cleared first so that an empty label leaves an empty rectangle.
        out.setEmpty();
        updateTextLayout(drawable, status);
        layoutHandles(drawable);
        LabelInfo labelInfo = this.labelInfo;
        if (labelInfo.label.length() == 0) {
            return;
        }
        paint2.setTextSize(labelInfo.labelTextSize);
        paint2.measureBounds(labelInfo.label, localRect);
        paint2.getFontMetrics(metrics);
        float ascent = metrics.ascent;
        float descent = metrics.descent;
        // This is the baseline that centres the text on centerY. For example, centerY 52, ascent
        // -30 and descent 8 give 52 + 11 = 63.
        float m1 = geometry.centerY - ((ascent + descent) / 2.0f);
        float centerX = getCenterX() - (labelInfo.labelWidth / 2.0f);
        // Left edge of the label, plus half the stroke width of the label paint.
        float f3 = centerX + (paint2.getStrokeWidth() / 2.0f);
        float rectLeft = localRect.left;
        float rectTop = localRect.top;
        float m2 = rectLeft + f3;
        float m3 = rectTop + m1;
        float rectRight = localRect.right;
        float rectBottom = localRect.bottom;
        float m4 = f3 + rectRight;
        float m5 = m1 + rectBottom;
        float slideOffset = ComposeHelpers.computeSlideOffset(geometry.width, geometry.scale, drawable.isMirrored);
        float f4 = geometry.height;
        float f5 = geometry.scale;
        // Vertical anchor that centres the scaled height on y = 60, the same anchor
        // updateLabelBounds uses. For example, height 104 at scale 1 gives 8.
        float f6 = (60.0f - ((f4 * f5) / 2.0f));

        // Maps the local glyph box to outer coordinates: scale it, add the slide offset
        // horizontally and the anchor vertically, then shift by inset 1 below.
        float left = (m2 * f5) + slideOffset;
        float top = (m3 * f5) + f6;
        float right = (m4 * f5) + slideOffset;
        float bottom = (m5 * f5) + f6;
        out.set(left, top, right, bottom);

        float insetX = drawable.getInsetX(1);
        float insetY = drawable.getInsetY(1);
        out.offset(insetX, insetY);
    }

    /**
     * Returns the unscaled badge width: the converted content width plus 62.4 of padding, kept at
     * least as wide as the stroke and dot rows need and capped at 306.8.
     */
    public final float computeWidth(NetworkSignalDrawable drawable) {
        LabelInfo info = this.labelInfo;
        float maxText = info.totalWidth;
        float density = drawable.scale;

        float widthPx = Strings.toPixels(maxText) + 62.4f;
        float densityPixels = Strings.toPixels(density);
        float dotRadius = NetworkSignalDrawable.DOT_RADIUS_BASE * densityPixels;

        // Room for the stroke, the dot rows and their spacing, never below 202.8
        float minWidth = Math.max(202.8f,
                NetworkSignalDrawable.STROKE_BASE_WIDTH * densityPixels / 2.0f * 2.0f
                        + (4.0f * NetworkSignalDrawable.ICON_BASE_HEIGHT + (dotRadius * 6.0f + 104.0f)));

        // For example, a padded width of 150 is raised to the minimum, which is at least 202.8,
        // and 362.4 is capped at 306.80002.
        return Math.min(Math.max(minWidth, widthPx), 306.80002f);
    }

    /**
     * Draws the label centred at getCenterX and vertically centred on centerY, and draws nothing
     * when the label is empty.
     */
    public final void drawLabelText(Canvas canvas, NetworkSignalDrawable drawable, int color) {
        Paint.FontMetrics metrics = drawable.fontMetrics;
        LabelInfo info = this.labelInfo;
        if (info.label.length() == 0) {
            return;
        }

        // A colour whose RGB part is zero, which is black at any alpha, is replaced by 0xCC000000.
        if ((color & 0xffffff) == 0) {
            color = 0xCC000000;
        }

        StrokeBoostTextPaint paint = drawable.labelPaint;
        paint.setTextSize(info.labelTextSize);
        paint.setColor(color);
        // This setAlpha overrides the alpha that setColor just applied, using the blend of the
        // drawable's alpha and the colour.
        paint.setAlpha(UiHelpers.computeAlphaBlend(drawable.alpha, color, 0xFF));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.getFontMetrics(metrics);
        String label = info.label;
        float x = getCenterX();

        float y = geometry.centerY - (metrics.ascent + metrics.descent) / 2.0f;
        canvas.drawText(label, x, y, paint);
    }

    /**
     * Draws the content row in the order detail or summary, label, icon, all translated by the
     * scaled inset 1.
     */
    public final void drawLabel(
            Canvas canvas,
            NetworkSignalDrawable drawable,
            DeviceStatus status,
            int labelColor,
            int iconColor,
            int flags,
            boolean showLabel
    ) {
        LabelGeometry label = this.geometry;
        // Restored in finally so the translation does not reach the caller's canvas even if a draw
        // throws.
        int saveCount = canvas.save();
        try {
            float left = Comparisons.scaleOffset(drawable.getInsetX(1), label.scale);
            float top = Comparisons.scaleOffset(drawable.getInsetY(1), label.scale);
            canvas.translate(left, top);
            // NaN marks "no icon". Only drawLines sets a real x, which drawScaledIcon then reads.
            label.iconX = Float.NaN;
            label.cursorX = label.centerX - (this.labelInfo.totalWidth / 2.0f);

            drawLines(canvas, drawable, status, iconColor, flags);
            if (showLabel) {
                drawLabelText(canvas, drawable, labelColor);
            }
            drawScaledIcon(canvas, drawable, status, iconColor);
        } finally {
            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * Handles the part left of the label and moves cursorX past it. In summary mode,
     * FLAG_SUMMARY_TEXT chooses between drawing the summary as text and recording iconX for the
     * ring icon. FLAG_SKIP_TEXT suppresses both but still advances the cursor. Outside summary
     * mode the detail text is drawn unless skipped, and an empty detail leaves the cursor where it
     * is.
     */
    public final void drawLines(Canvas canvas, NetworkSignalDrawable drawable, DeviceStatus status, int color, int flags) {
        Paint.FontMetrics metrics = drawable.fontMetrics;
        Paint textPaint = drawable.textPaint;
        LabelGeometry geometry = this.geometry;
        LabelInfo labelInfo = this.labelInfo;

        if (labelInfo.useSummary) {
            boolean summaryAsText = (flags & NetworkSignalDrawable.FLAG_SUMMARY_TEXT) != 0;
            boolean skipText = (flags & NetworkSignalDrawable.FLAG_SKIP_TEXT) != 0;

            if (!summaryAsText) {
                if (!skipText) {
                    // The icon is drawn later at this position
                    geometry.iconX = labelInfo.detailWidth / 2.0f + geometry.cursorX;
                }
            } else if (!skipText) {
                // In summary mode detailText was set to empty, so the text is fetched from status
                // here.
                String label = status.getSummaryText();
                if (label.length() != 0) {
                    textPaint.setTextSize(labelInfo.detailTextSize);
                    textPaint.getFontMetrics(metrics);
                    drawable.drawLabel(
                            canvas,
                            label,
                            labelInfo.detailWidth / 2.0f + geometry.cursorX,
                            geometry.centerY - (metrics.ascent + metrics.descent) / 2.0f,
                            color
                    );
                }
            }
            // Advances by the reserved width plus spacing even when nothing was drawn. getCenterX
            // assumes the same advance.
            geometry.cursorX += labelInfo.detailWidth + labelInfo.labelSpacing;
            return;
        }

        // No detail text means no gap either, which matches getCenterX.
        if (labelInfo.detailText.length() == 0) {
            return;
        }

        boolean skipText = (flags & NetworkSignalDrawable.FLAG_SKIP_TEXT) != 0;

        if (!skipText) {
            textPaint.setTextSize(labelInfo.detailTextSize);
            textPaint.getFontMetrics(metrics);
            drawable.drawLabel(
                    canvas,
                    labelInfo.detailText,
                    labelInfo.detailWidth / 2.0f + geometry.cursorX,
                    geometry.centerY - (metrics.ascent + metrics.descent) / 2.0f,
                    color
            );
        }

        geometry.cursorX += labelInfo.detailWidth + labelInfo.labelSpacing;
    }

    // Strokes the capsule outline segment by segment, up to the given fraction of its length
    public final void getSliderPosition(Canvas canvas, float width, float height, float topGap, float bottomGap,
            float strokeWidth, int color, int alpha, float fraction, float scale, float opacity) {
        Path path = this.path;
        Paint paint = this.paint;
        float radius = height / 2.0f;
        float halfWidth = width / 2.0f;

        // Each straight side has a gap around the horizontal middle. The top runs from radius to
        // halfWidth - topGap and from halfWidth + topGap to width - radius, and the bottom does
        // the same with bottomGap.
        float topEnd = halfWidth - topGap;
        float lengthA = topEnd - radius;
        float bottomStart = halfWidth - bottomGap;
        float lengthB = bottomStart - radius;

        // Length of one semicircular end cap.
        float halfCircle = (float) (radius * 3.141592653589793);

        // This is the perimeter without the gaps. For example, width 200, height 100 and gaps of
        // 10 give a radius of 50, four straight pieces of 40 and two caps of about 157.08, about
        // 474.2 in total.
        float lengthTotal = lengthA * 2.0f + (halfCircle * 2.0f + lengthB * 2.0f);

        // Nothing is drawn when the total is zero or negative.
        if (lengthTotal <= 0.0f) return;

        // The stroke always begins at the path origin, and fraction sets how far it reaches. For
        // example, 0.5 of 474.2 is about 237.1.
        float strokeStart = lengthTotal * 0.0f;
        float strokeEnd = lengthTotal * fraction;
        paint.setColor(color);
        paint.setAlpha(UiHelpers.computeAlphaBlend(opacity, color, alpha));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth * scale);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        path.reset();

        int lastSide = -1;
        float offset = 0.0f;

        // The segments in path order are: 0 bottom-left piece, 1 left cap, 2 top-left piece, 3
        // top-right piece, 4 right cap, 5 bottom-right piece. The stroke therefore grows clockwise
        // on screen from the bottom gap.
        for (int index = 0; index < 6; ++index) {
            float length;
            if (index == 1 || index == 4) {
                length = halfCircle;
            } else if (index == 0 || index == 5) {
                length = lengthB;
            } else {
                length = lengthA;
            }

            float next = offset + length;

            // Segments wholly outside the range from strokeStart to strokeEnd, or of non-positive
            // length, are skipped. Otherwise only the covered fraction of the segment is added.
            if (!(next <= strokeStart) && !(offset >= strokeEnd) && !(length <= 0.0f)) {
                // For example, with pieces of 40 and strokeEnd 50, segment 0 covers 0 to 1 and
                // segment 1, at offset 40 with length 157.08, covers 0 to about 0.064.
                float progressStart = Math.max(0.0f, (strokeStart - offset) / length);
                float progressEnd = Math.min(1.0f, (strokeEnd - offset) / length);
                if (!(progressEnd <= progressStart)) {
                    // Segments 0 to 2 form the left contour and 3 to 5 the right. The top gap
                    // between them breaks the path, so a new contour starts on a side change or on
                    // the first drawn segment.
                    int side = index <= 2 ? 0 : 1;
                    boolean startNew = side != lastSide;
                    RectF arcRect = this.bounds;

                    if (index == 1) {
                        float diameter = radius * 2.0f;
                        arcRect.set(0.0f, 0.0f, diameter, diameter);
                        // The left cap starts at 90 degrees, the bottom, and sweeps through 180
                        // toward 270, the top. When startNew is false it joins the previous line
                        // end.
                        path.arcTo(arcRect, progressStart * 180.0f + 90.0f, (progressEnd - progressStart) * 180.0f, startNew);
                    } else if (index == 4) {
                        float diameter = radius * 2.0f;
                        arcRect.set(width - diameter, 0.0f, width, diameter);
                        // The right cap starts at 270 degrees, the top, and sweeps through 0
                        // toward 90, the bottom.
                        path.arcTo(arcRect, progressStart * 180.0f + 270.0f, (progressEnd - progressStart) * 180.0f, startNew);
                    } else {
                        float lineEnd;
                        float lineStart;
                        float lineY;
                        if (index == 0) {
                            lineY = height;
                            lineStart = bottomStart;
                            lineEnd = radius;
                        } else if (index == 2) {
                            lineEnd = topEnd;
                            lineStart = radius;
                            lineY = 0.0f;
                        } else if (index == 5) {
                            lineEnd = halfWidth + bottomGap;
                            lineStart = width - radius;
                            lineY = height;
                        } else {
                            lineEnd = width - radius;
                            lineStart = halfWidth + topGap;
                            lineY = 0.0f;
                        }

                        // span is negative for the leftward pieces 0 and 5, so progress still
                        // follows the path direction.
                        float span = lineEnd - lineStart;
                        float startXPos = span * progressStart + lineStart;
                        float endXPos = progressEnd * span + lineStart;
                        // moveTo opens a new contour after the top gap, and lineTo joins the
                        // previous segment's end.
                        if (startNew) {
                            path.moveTo(startXPos, lineY);
                        } else {
                            path.lineTo(startXPos, lineY);
                        }
                        path.lineTo(endXPos, lineY);
                    }
                    lastSide = side;
                }
            }

            offset = next;
        }

        canvas.drawPath(path, paint);
    }

    /**
     * Strokes the outline twice with the same gaps: first the whole capsule at alpha 96, then, for
     * a positive batteryLevel, the part up to level/100 of its length at alpha 255. Levels above
     * 100 count as 100, so for example level 40 strokes 0.4 of the perimeter.
     */
    public final void drawTrackArcs(Canvas canvas, NetworkSignalDrawable drawable, DeviceStatus status, int color) {
        LabelGeometry info = this.geometry;
        float strokeBase = NetworkSignalDrawable.STROKE_BASE_WIDTH;

        this.getSliderPosition(
                canvas,
                info.width,
                info.height,
                info.primaryLimit,
                info.secondaryLimit,
                strokeBase,
                color,
                96,
                1.0f,
                drawable.scale,
                drawable.alpha
        );

        int level = status.batteryLevel;
        // A zero or negative level draws only the alpha-96 outline.
        if (level <= 0) {
            return;
        }

        float factor = Math.min(100, level) / 100.0f;

        this.getSliderPosition(
                canvas,
                info.width,
                info.height,
                info.primaryLimit,
                info.secondaryLimit,
                strokeBase,
                color,
                255,
                factor,
                drawable.scale,
                drawable.alpha
        );
    }

    /**
     * Draws two rows of three dots, each filled according to its row's bar count and index through
     * Comparisons.encodeIndex. It also draws an indicator at each row centre whose active flag is
     * set. FLAG_SKIP_DOTS turns the whole method off.
     */
    public final void drawDots(Canvas canvas, NetworkSignalDrawable drawable, DeviceStatus status, int color, int flags) {
        LabelGeometry info = this.geometry;
        if ((flags & NetworkSignalDrawable.FLAG_SKIP_DOTS) == 0) {

            boolean cellularRegistered = status.firstHasSim();
            boolean cellularReady = status.firstRadioOn();
            boolean charging = status.firstInService();

            int signalLevel;
            // When isPrimarySim is true the top row uses boundSimLevel and the bottom row
            // otherSimLevel; otherwise the reverse.
            if (status.isPrimarySim()) {
                signalLevel = status.boundSimLevel;
            } else {
                signalLevel = status.otherSimLevel;
            }

            // Bars are 0 unless all three first-SIM checks pass and the level is positive, and
            // they are capped at 4. For example, level 6 gives 4 and level 2 gives 2.
            int primaryBars = cellularRegistered && cellularReady && charging && signalLevel > 0
                    ? Math.min(4, signalLevel) : 0;

            boolean serviceReady = status.secondHasSim();
            boolean hasNetwork = status.secondRadioOn();
            boolean canRegister = status.secondInService();

            int secondaryLevel;
            if (status.isPrimarySim()) {
                secondaryLevel = status.otherSimLevel;
            } else {
                secondaryLevel = status.boundSimLevel;
            }

            // The bottom row follows the same rule using the second SIM's checks and the other
            // level.
            int secondaryBars = serviceReady && hasNetwork && canRegister && secondaryLevel > 0
                    ? Math.min(4, secondaryLevel) : 0;

            boolean primaryActive = status.isNetworkReady();
            boolean secondaryActive = status.isPowerOptimized();

            for (int index = 0; index < 3; ++index) {
                // Dot centres step by handleOuter on the top row and by handleInner on the bottom
                // row, starting at primaryX and secondaryX and shifted by each row's inset offset.
                float offsetX = info.handleOuter * (float) index + info.primaryX + info.primaryOffsetX;
                float secondaryX = (float) index * info.handleInner + info.secondaryX + info.secondaryOffsetX;
                float offsetPrimary = info.primaryOffsetY;

                // A dot is drawn only when isClearOfArc reports it clear of that row's centre
                // indicator, given whether the indicator is active.
                boolean drawPrimary = drawable.isClearOfArc(primaryActive, offsetX, offsetPrimary,
                        info.centerX + info.primaryOffsetX, offsetPrimary, info.dotRadius);
                Paint paint = drawable.strokePaint;

                if (drawPrimary) {
                    drawable.setFillPaint(color, Comparisons.encodeIndex(primaryBars, index));
                    canvas.drawCircle(offsetX, info.primaryOffsetY, info.dotRadius, paint);
                }

                // The bottom row sits on the capsule's bottom edge, at height plus its inset. The
                // top row uses its inset alone.
                float topOffset = info.secondaryOffsetY + info.height;
                if (drawable.isClearOfArc(secondaryActive, secondaryX, topOffset,
                        info.secondaryOffsetX + info.centerX, topOffset, info.dotRadius)) {
                    drawable.setFillPaint(color, Comparisons.encodeIndex(secondaryBars, index));
                    canvas.drawCircle(secondaryX, info.height + info.secondaryOffsetY, info.dotRadius, paint);
                }
            }

            // Indicators are drawn after the dots, at each row's shifted centre.
            if (primaryActive) {
                drawable.drawIndicator(
                        canvas,
                        color,
                        info.centerX + info.primaryOffsetX,
                        info.primaryOffsetY
                );
            }

            if (secondaryActive) {
                drawable.drawIndicator(
                        canvas,
                        color,
                        info.centerX + info.secondaryOffsetX,
                        info.height + info.secondaryOffsetY
                );
            }
        }
    }

    /**
     * Draws the ring icon centred at iconX and centerY, scaled so its width becomes summaryWidth.
     * It draws only when drawLines set iconX during this pass.
     */
    public final void drawScaledIcon(Canvas canvas, NetworkSignalDrawable drawable, DeviceStatus status, int color) {
        LabelGeometry info = this.geometry;
        if (Float.isNaN(info.iconX)) {
            return;
        }

        float density = this.labelInfo.summaryWidth;
        CheckIcon ringDrawable = drawable.ringDrawable;

        float iconWidth = Strings.toPixels(ringDrawable.bounds.width());
        float factor = 0.0f;
        // A zero-width icon leaves the factor at 0 instead of dividing by zero. For example, if
        // the converted widths are 40 and 20, the ratio is 2.
        if (!(iconWidth <= 0.0f)) {
            float ratio = Strings.toPixels(density) / iconWidth;
            factor = Strings.toPixels(1.0f) * ratio;
        }

        int saveCount = canvas.save();
        try {
            // The translation is applied before the scale, so the scaled icon centre is subtracted
            // and that centre lands on the target point.
            float translateX = info.iconX - (ringDrawable.bounds.centerX() * factor);
            float translateY = info.centerY - (ringDrawable.bounds.centerY() * factor);
            canvas.translate(translateX, translateY);
            canvas.scale(factor, factor);

            drawable.ringDrawable.drawFills(
                    canvas,
                    color,
                    status.wifiLevel,
                    drawable.alpha,
                    1.0f
            );

        } finally {
            canvas.restoreToCount(saveCount);
        }
    }

    /**
     * Fills labelInfo from status and the drawable's text settings. It picks summary-icon mode or
     * detail-text mode, chooses the label string, and computes both text sizes and widths and
     * their total. Each width comes from a TextMeasureCache keyed by text, size level, weight
     * level and typeface, and is measured only on a miss.
     */
    public final void updateTextLayout(NetworkSignalDrawable drawable, DeviceStatus status) {
        TextMeasureCache labelCache = this.valueCache;
        TextMeasureCache detailCache = this.textCache;

        StrokeBoostTextPaint paint = drawable.labelPaint;

        LabelInfo info = this.labelInfo;

        info.labelSpacing = Strings.toPixels(10.92f);

        // When isWifiReady is true the icon takes the detail text's place, so detailText is
        // emptied.
        info.useSummary = status.isWifiReady();

        info.detailText = info.useSummary ? "" : status.getSummaryText();

        int level = status.batteryLevel;
        String[] numberLabels = NetworkSignalDrawable.NUMBER_LABELS;
        // A negative level gives no label, and a level above 100 uses the entry for 100.
        if (level >= 0) {
            info.label = numberLabels[Math.min(100, level)];
        } else {
            info.label = "";
        }

        if (info.useSummary) {
            // The icon width is 41.6 scaled by layoutScale, and 0 in text mode.
            info.summaryWidth = Strings.toPixels(drawable.layoutScale * 41.600002f);
        } else {
            info.summaryWidth = 0.0f;
        }

        // textLevel is a percentage of the 41.6 base size. For example, 50 gives 20.8 before
        // conversion.
        info.detailTextSize = Strings.toPixels(drawable.textLevel / 100.0f * 41.600002f);

        int fontWeight = drawable.fontWeightLevel;

        float extraFraction = UiHelpers.computeExtraRadius(fontWeight);

        // Extra width that grows with the text size and depends on the font weight. A negative
        // value is ignored below.
        float extraScale = extraFraction * info.detailTextSize;

        if (info.useSummary) {
            info.detailWidth = info.summaryWidth;
        } else if (info.detailText.length() == 0) {
            info.detailWidth = 0.0f;
        } else {

            Paint targetPaint = drawable.textPaint;
            Typeface typeface = targetPaint.getTypeface();

            // A hit reuses the stored width. The key holds textLevel rather than detailTextSize
            // itself.
            if (detailCache.isCached(info.detailText, drawable.textLevel, drawable.fontWeightLevel, typeface)) {
                info.detailWidth = detailCache.width;
            } else {

                float textWidth = Strings.toPixels(drawable.measureLabelWidth(info.detailText, info.detailTextSize, false));
                info.detailWidth = Math.max(0.0f, extraScale) + textWidth;

                this.textCache.put(
                        info.detailText,
                        drawable.textLevel,
                        drawable.fontWeightLevel,
                        typeface,
                        info.detailWidth,
                        info.detailTextSize,
                        0,
                        0
                );
            }
        }

        // The label base size of 60.32 is scaled by labelSizeLevel as a percentage. For example,
        // 50 gives 30.16 before conversion.
        float labelHeight = 60.32f;

        int labelLevel = drawable.labelSizeLevel;

        float textScale = ContextUtil.asFloat(labelLevel) / ContextUtil.asFloat(100);

        info.labelTextSize = Strings.toPixels(textScale * labelHeight);

        Typeface labelTypeface = paint.getTypeface();

        if (labelCache.isCached(info.label, drawable.labelSizeLevel, drawable.labelWeightLevel, labelTypeface)) {

            info.labelWidth = labelCache.width;
            // A hit also restores the cached text size on the paint, so the size matches the
            // cached width.
            paint.setTextSize(labelCache.textSize);
        } else {

            paint.setTextSize(info.labelTextSize);

            // An empty label measures as 0 without calling the paint.
            float rawWidth = info.label.length() == 0 ? 0.0f : Strings.toPixels(paint.measureTextWidth(info.label));
            info.labelWidth = rawWidth;

            this.valueCache.put(
                    info.label,
                    drawable.labelSizeLevel,
                    drawable.labelWeightLevel,
                    labelTypeface,
                    info.labelWidth,
                    info.labelTextSize,
                    0,
                    0
            );
        }

        // Resets the shared label paint to LEFT alignment, because drawLabelText sets CENTER on
        // the same paint.
        paint.setTextAlign(Paint.Align.LEFT);

        float spacingPixels = Strings.toPixels(info.labelSpacing);
        float detailPixels = Strings.toPixels(info.detailWidth);
        float labelPixels = Strings.toPixels(info.labelWidth);

        // Spacing counts only when both parts are present. For example, detail 30, label 40 and
        // spacing 10 give 80, while the label alone gives 40.
        float totalWidth = 0.0f;

        if (detailPixels > 0.0f) {
            totalWidth += detailPixels;
        }

        if (labelPixels > 0.0f) {
            float gap = totalWidth > 0.0f ? spacingPixels : 0.0f;
            totalWidth += labelPixels + gap;
        }

        info.totalWidth = totalWidth;
    }

    /**
     * Derives geometry from labelInfo and the drawable: a fixed height of 104, the width from
     * computeWidth, scale, centre, dot radius, row spacings and each row's half-gap in the
     * outline. It needs updateTextLayout first, because computeWidth reads totalWidth.
     */
    public final void layoutHandles(NetworkSignalDrawable drawable) {
        LabelGeometry geometry = this.geometry;

        geometry.height = 104.0f;

        geometry.width = computeWidth(drawable);

        geometry.scale = Strings.scaleBy(geometry.width, drawable.defaultStroke);

        geometry.centerX = geometry.width / 2.0f;
        geometry.centerY = geometry.height / 2.0f;

        float strikeThickness = NetworkSignalDrawable.STROKE_BASE_WIDTH;
        float space = drawable.scale;
        float density = strikeThickness * space;

        geometry.strokeHalf = density / 2.0f;
        geometry.dotRadius = NetworkSignalDrawable.DOT_RADIUS_BASE * space;

        float iconBaseSize = NetworkSignalDrawable.ICON_BASE_SIZE;
        float dotDiameter = geometry.dotRadius * 2.0f;
        // The top row's spacing is ICON_BASE_SIZE plus a dot diameter, and the bottom row uses
        // ICON_BASE_HEIGHT instead.
        geometry.handleOuter = iconBaseSize + dotDiameter;

        float iconBaseHeight = NetworkSignalDrawable.ICON_BASE_HEIGHT;
        geometry.handleInner = dotDiameter + iconBaseHeight;

        // First dot centre, chosen so three dots, two spacings plus one diameter wide, are
        // centred. For example, width 250, spacing 40 and radius 5 give (250 - 90)/2 + 5 = 85, so
        // dots sit at 85, 125 and 165.
        geometry.primaryX = ((geometry.width - ((geometry.handleOuter * 2.0f) + dotDiameter)) / 2.0f) + geometry.dotRadius;
        geometry.secondaryX = ((geometry.width - ((geometry.handleInner * 2.0f) + dotDiameter)) / 2.0f) + geometry.dotRadius;

        // The half-gap cannot exceed half the width minus the cap radius, so the gap stays on the
        // straight part.
        float maxLimit = (geometry.width / 2.0f) - geometry.centerY;
        // The half-gap reaches from the centre past the first dot, one icon size and half a
        // stroke. For example, with primaryX 85, radius 5, ICON_BASE_SIZE 30 and strokeHalf 2, 125
        // - 48 = 77 is capped to the maximum of 73.
        geometry.primaryLimit = Math.min((geometry.width / 2.0f) - ((geometry.primaryX - geometry.dotRadius - iconBaseSize - geometry.strokeHalf)), maxLimit);
        geometry.secondaryLimit = Math.min((geometry.width / 2.0f) - ((geometry.secondaryX - geometry.dotRadius - iconBaseHeight - geometry.strokeHalf)), maxLimit);

        // Copies taken before the inset clamp. updateLabelBounds uses them for the primary arc.
        geometry.primaryOffset = geometry.primaryLimit;
        geometry.secondaryOffset = geometry.secondaryLimit;

        geometry.primaryOffsetX = Comparisons.scaleOffset(drawable.getInsetX(0), geometry.scale);
        geometry.primaryOffsetY = Comparisons.scaleOffset(drawable.getInsetY(0), geometry.scale);
        geometry.secondaryOffsetX = Comparisons.scaleOffset(drawable.getInsetX(2), geometry.scale);
        geometry.secondaryOffsetY = Comparisons.scaleOffset(drawable.getInsetY(2), geometry.scale);

        // The clamped limits become the outline gaps in drawTrackArcs and the secondary arc.
        geometry.primaryLimit = Comparisons.clampArcOffset(
                geometry.primaryLimit,
                maxLimit,
                geometry.handleOuter * 2.0f / 2.0f,
                geometry.dotRadius,
                geometry.strokeHalf,
                geometry.primaryOffsetY,
                iconBaseSize
        );

        geometry.secondaryLimit = Comparisons.clampArcOffset(
                geometry.secondaryLimit,
                maxLimit,
                geometry.handleInner * 2.0f / 2.0f,
                geometry.dotRadius,
                geometry.strokeHalf,
                geometry.secondaryOffsetY,
                iconBaseHeight
        );
    }

    /**
     * Sets out to the outer-coordinate box around a row of three dots. It runs from one radius
     * left of the first dot to one radius right of the last, two spacings on, and is scaled and
     * shifted by left and top.
     */
    public final void fillHandleRect(RectF out, float left, float top, float handleLeft, float handleWidth, float dx, float dy) {
        LabelGeometry info = this.geometry;

        float radius = info.dotRadius;
        float scale = info.scale;

        out.set(
                ((handleLeft + dx) - radius) * scale + left,
                HashUtil.mapCoordinate(dy, radius, scale, top),
                ((handleWidth * 2.0f) + handleLeft + dx + radius) * scale + left,
                (radius + dy) * scale + top
        );
    }

    /**
     * Uses the same formula that layoutHandles stores as geometry.scale.
     */
    public final float computeHeight(NetworkSignalDrawable drawable) {
        float width = computeWidth(drawable);
        float base = drawable.defaultStroke;
        return Strings.scaleBy(width, base);
    }

    /**
     * Refreshes the layout and gives the drawable its shapes and dirty areas. The primary arc gets
     * centred gaps from the unclamped offsets, and the secondary arc gets gaps from the clamped
     * limits around each row's shifted centre. With insets it also builds both dot-row boxes and a
     * label box joined with the detail or icon box, then passes all three to updateBounds.
     */
    public final void updateLabelBounds(NetworkSignalDrawable drawable, DeviceStatus status) {
        RectF dotBounds = this.dirtyBounds;
        RectF fillBounds = this.innerBounds;
        RectF outlineBounds = this.outerBounds;

        updateTextLayout(drawable, status);
        layoutHandles(drawable);

        LabelGeometry info = this.geometry;
        float left = ComposeHelpers.computeSlideOffset(info.width, info.scale, drawable.isMirrored);

        float height = info.height;
        float scale = info.scale;
        float centerY = 60.0f - height * scale / 2.0f;
        OutlinePathGeometry primary = drawable.primaryArc;
        float availableWidth = info.width;
        float primaryOffset = info.primaryOffset;
        float secondaryOffset = info.secondaryOffset;
        float baseStroke = NetworkSignalDrawable.STROKE_BASE_WIDTH;
        float scaledStroke = drawable.scale * baseStroke * scale;

        // Each inset is limited to the straight length, half of width minus height, and a
        // non-finite offset becomes 0. For example, width 250 and height 104 allow at most 73.
        float sideInset = Math.max(0.0f, (availableWidth - height) / 2.0f);
        float primaryInset;

        if (!Float.isFinite(primaryOffset)) {
            primaryInset = 0.0f;
        } else {
            primaryInset = Math.max(0.0f, Math.min(sideInset, primaryOffset));
        }

        float secondaryInset;
        if (!Float.isFinite(secondaryOffset)) {
            secondaryInset = 0.0f;
        } else {
            secondaryInset = Math.max(0.0f, Math.min(sideInset, secondaryOffset));
        }

        float halfWidth = availableWidth / 2.0f;

        primary.setCapsule(
                availableWidth,
                height,
                halfWidth - primaryInset,
                halfWidth + primaryInset,
                halfWidth - secondaryInset,
                halfWidth + secondaryInset,
                scaledStroke,
                left,
                centerY,
                scale
        );

        OutlinePathGeometry secondary = drawable.secondaryArc;

        float centerX = info.centerX;
        float primaryPosition = info.primaryOffsetX + centerX;
        float primaryLimit = info.primaryLimit;
        float secondaryPosition = centerX + info.secondaryOffsetX;
        float secondaryLimit = info.secondaryLimit;
        float secondaryStroke = baseStroke * drawable.scale;
        float secondaryScale = info.scale;

        secondary.setCapsule(
                info.width,
                info.height,
                primaryPosition - primaryLimit,
                primaryPosition + primaryLimit,
                secondaryPosition - secondaryLimit,
                secondaryPosition + secondaryLimit,
                secondaryStroke * secondaryScale,
                left,
                centerY,
                secondaryScale
        );

        if (drawable.hasInsets()) {
            updateTextLayout(drawable, status);
            layoutHandles(drawable);

            float slide = ComposeHelpers.computeSlideOffset(info.width, info.scale, drawable.isMirrored);

            float top = 60.0f - info.height * info.scale / 2.0f;
            fillHandleRect(
                    outlineBounds,
                    slide,
                    top,
                    info.primaryX,
                    info.handleOuter,
                    info.primaryOffsetX,
                    info.primaryOffsetY
            );

            fillHandleRect(
                    fillBounds,
                    slide,
                    top,
                    info.secondaryX,
                    info.handleInner,
                    info.secondaryOffsetX,
                    info.height + info.secondaryOffsetY
            );

            RectF scratch = this.scratchBounds;

            Paint.FontMetrics metrics = drawable.fontMetrics;
            Paint textPaint = drawable.textPaint;

            CheckIcon icon = drawable.ringDrawable;

            // The dirty box starts as the label glyph box.
            computeBounds(drawable, status, dotBounds);

            LabelInfo labelInfo = this.labelInfo;
            float iconLeft = info.centerX - (labelInfo.totalWidth / 2.0f);

            // The detail or icon box is added only when it has width.
            if (!(labelInfo.detailWidth <= 0.0f)) {
                if (labelInfo.useSummary) {

                    // The icon box is summaryWidth wide, its height is scaled by the same ratio,
                    // and it is centred on centerY.
                    float iconScale = labelInfo.summaryWidth / icon.bounds.width();
                    float halfIconHeight = icon.bounds.height() * iconScale / 2.0f;
                    float centerY2 = info.centerY;

                    scratch.set(
                            iconLeft,
                            centerY2 - halfIconHeight,
                            labelInfo.summaryWidth + iconLeft,
                            centerY2 + halfIconHeight
                    );

                } else {

                    textPaint.setTextSize(labelInfo.detailTextSize);
                    textPaint.getFontMetrics(metrics);

                    drawable.layoutLabel(labelInfo.detailText, labelInfo.detailTextSize, false, scratch);

                    float textWidth = drawable.measureLabelWidth(labelInfo.detailText, labelInfo.detailTextSize, false);

                    // Moves the laid-out text box so it is centred in the detail slot and rests on
                    // the centred baseline.
                    scratch.offset(
                            labelInfo.detailWidth / 2.0f + iconLeft - textWidth / 2.0f,
                            info.centerY - (metrics.ascent + metrics.descent) / 2.0f
                    );
                }

                float slideOffset = ComposeHelpers.computeSlideOffset(info.width, info.scale, drawable.isMirrored);
                float anchorY = 60.0f - info.height * info.scale / 2.0f;

                // Uses the same mapping to outer coordinates as computeBounds: scale, then slide
                // offset and the anchor at 60, plus inset 1.
                float labelLeft = drawable.getInsetX(1) + (scratch.left * info.scale + slideOffset);
                float labelTop = drawable.getInsetY(1) + (scratch.top * info.scale + anchorY);
                float labelRight = drawable.getInsetX(1) + (scratch.right * info.scale + slideOffset);
                float labelBottom = drawable.getInsetY(1) + (scratch.bottom * info.scale + anchorY);

                scratch.set(labelLeft, labelTop, labelRight, labelBottom);
                dotBounds.union(scratch);
            }

        }

        NetworkSignalDrawable.updateBounds(drawable, outlineBounds, dotBounds, fillBounds);
    }
}
