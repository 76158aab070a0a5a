/*
 * Draws a pill-shaped level indicator with a tip and a numeric label onto a Canvas, and measures
 * that label. Shapes are defined in fixed design units: a body 181.3855 by 94.2 inside a box
 * 198.44 wide. drawPill scales them to the box given in dimensions. Depending on the case,
 * drawPill draws a dot, fills a rounded rect directly and then adds the tip, or goes through
 * drawFill, which calls drawArrow, which calls drawLabel. Paths, paints, the gradient, the
 * typeface and activeClipPath are reused across calls and rewritten by each draw.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

public final class TextCache {

    public final Path basePillPath;
    public final Path clipPillPath;
    public final Path arrowPath;
    public final Path highlightPath;

    /**
     * Points at basePillPath or clipPillPath; drawPill chooses it on each call, and drawFill and
     * drawArrow draw and clip with it.
     */
    public Path activeClipPath;

    public final Paint fillPaint;
    public final Paint textPaint;
    public final Paint overlayPaint;

    public final Rect textBounds;
    public final Paint.FontMetrics fontMetrics;

    /**
     * Starts at MIN_VALUE so that the first configureTextPaint call loads a typeface for its
     * computed weight.
     */
    public int cachedTextWeight;

    public final Matrix gradientMatrix;
    public LinearGradient cachedGradient;
    /**
     * Level and colour the cached gradient was built for; together with a null gradient, -1 forces
     * the first build.
     */
    public int cachedGradientLevel;
    public int cachedGradientColor;

    public float activePillWidth;

    public TextCache() {
        basePillPath = new Path();
        basePillPath.moveTo(137.28645f, 0f);
        basePillPath.lineTo(44.099037f, 0f);
        basePillPath.cubicTo(11.793005f, 0f, 0f, 11.803372f, 0f, 44.149155f);
        basePillPath.lineTo(0f, 50.050842f);
        basePillPath.cubicTo(0f, 82.39662f, 11.793005f, 94.2f, 44.099037f, 94.2f);
        basePillPath.lineTo(137.28645f, 94.2f);
        basePillPath.cubicTo(169.59248f, 94.2f, 181.3855f, 82.39662f, 181.3855f, 50.050842f);
        basePillPath.lineTo(181.3855f, 44.149155f);
        basePillPath.cubicTo(181.3855f, 11.803372f, 169.59248f, 0f, 137.28645f, 0f);
        basePillPath.close();

        clipPillPath = new Path();
        activeClipPath = basePillPath;
        activePillWidth = 181.3855f;

        arrowPath = new Path();
        arrowPath.moveTo(166.75f, 29f);
        arrowPath.cubicTo(167.99f, 28.93f, 169.55f, 29.74f, 170.51f, 30.48f);
        arrowPath.cubicTo(175.87f, 34.6f, 176.18f, 44.65f, 172.78f, 50.06f);
        arrowPath.cubicTo(171.8f, 51.62f, 170.47f, 52.91f, 168.74f, 53.59f);
        arrowPath.cubicTo(167.38f, 54.13f, 165.11f, 54.47f, 165f, 52.42f);
        arrowPath.lineTo(165f, 30.76f);
        arrowPath.cubicTo(165.07f, 29.7f, 165.68f, 29.06f, 166.75f, 29f);
        arrowPath.close();
        Matrix arrowScale = new Matrix();
        // After this scaling, the tip's left edge sits at 165 × 1.1339428 ≈ 187.10057, the x where
        // drawArrow starts its fill clip.
        arrowScale.setScale(1.1339428f, 1.1349397f);
        arrowPath.transform(arrowScale);

        highlightPath = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        textBounds = new Rect();
        fontMetrics = new Paint.FontMetrics();

        cachedTextWeight = Integer.MIN_VALUE;
        gradientMatrix = new Matrix();
        cachedGradientLevel = -1;
    }

    /**
     * The base size depends on placement and is scaled by labelSizeLevel as a percentage: INSIDE
     * at level 80 gives 86.8175 × 0.8 = 69.454.
     */
    public static float textSizeFor(NetworkSignalDrawable owner, DisplayPosition displayPosition) {
        float baseTextSize = displayPosition == DisplayPosition.OUTSIDE ? 99.22f : 86.8175f;
        return baseTextSize * owner.labelSizeLevel / 100f;
    }

    public final void drawPill(Canvas canvas, NetworkSignalDrawable owner, DeviceStatus batteryState, TextLayoutSolver dimensions, DisplayPosition displayPosition, int displayLevel, int pillColor, float pillAlpha, ContourBuilder morph) {
        Paint textPaint = owner.labelPaint;
        float clampedA = UtilityHelpers.clamp01(pillAlpha);
        // dimensions.top acts as the box width and dimensions.bottom as its height, with center
        // and offset as its centre point. Nothing is drawn when either size is non-positive or the
        // alpha clamps to 0.
        if (clampedA <= 0f || dimensions.top <= 0f || dimensions.bottom <= 0f) {
            return;
        }
        // Design-to-device scales and the box's top-left corner: top 99.22, bottom 47.1 and center
        // 100 give scaleX 0.5, scaleY 0.5 and stubX 50.39.
        float scaleX = dimensions.top / 198.44f;
        float scaleY = dimensions.bottom / 94.2f;
        float stubX = dimensions.center - dimensions.top / 2f;
        float stubY = dimensions.offset - dimensions.bottom / 2f;

        activeClipPath = basePillPath;
        activePillWidth = 181.3855f;
        if (dimensions.level > 0f) {
            // extent and radius arrive in device pixels and are divided back into design units,
            // with the radius divided once per axis.
            activePillWidth = dimensions.extent / scaleX;
            clipPillPath.reset();
            clipPillPath.addRoundRect(0f, 0f, activePillWidth, 94.2f, dimensions.radius / scaleX, dimensions.radius / scaleY, Path.Direction.CW);
            activeClipPath = clipPillPath;
        }

        Paint fillPaint = this.fillPaint;
        // The POINT stage draws only a dot of diameter top at the box centre, with no tip or
        // label.
        if (dimensions.phase == ShapeStage.POINT) {
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(pillColor);
            fillPaint.setAlpha(UiHelpers.computeAlphaBlend(clampedA, pillColor, 255));
            canvas.drawCircle(dimensions.center, dimensions.offset, dimensions.top / 2f, fillPaint);
            return;
        }

        // With a positive level and no morph, the body is drawn in device coordinates as a rounded
        // rect extent wide; only the tip and label use the scaled design space.
        if (dimensions.level > 0f && morph == null) {
            float effectiveArrowAlpha = clampedA * dimensions.alpha;
            int textLayer = -1;
            // The layer bounds the DST_OUT cut-out that drawLabel uses for an INSIDE label, so the
            // digits erase only what this pill drew into the layer.
            if (displayPosition == DisplayPosition.INSIDE && displayLevel >= 0 && effectiveArrowAlpha > 0f) {
                textLayer = canvas.saveLayer(stubX, stubY, stubX + dimensions.top, stubY + dimensions.bottom, null);
            }
            try {
                int batteryLevel = Math.max(0, Math.min(100, batteryState.batteryLevel));
                // LINE is drawn full; otherwise the fraction is percentToWidth of the clamped
                // level over the body width 181.3855.
                float fillFraction = dimensions.phase == ShapeStage.LINE ? 1f : EmptyState.percentToWidth(batteryLevel) / 181.3855f;
                fillPaint.setStyle(Paint.Style.FILL);
                if (fillFraction <= 0f) {
                    fillPaint.setColor(-5066062);
                    fillPaint.setAlpha(UiHelpers.computeAlphaBlend(clampedA, -5066062, 255));
                } else if (fillFraction >= 1f) {
                    fillPaint.setColor(pillColor);
                    fillPaint.setAlpha(UiHelpers.computeAlphaBlend(clampedA, pillColor, 255));
                } else {
                    // Hard colour stop at the fill fraction, stretched over the pill width
                    if (cachedGradient == null || cachedGradientLevel != batteryLevel || cachedGradientColor != pillColor) {
                        // Each colour is repeated at the same position, giving a hard edge at
                        // fillFraction on a gradient one unit wide. Level and colour suffice as
                        // the cache key because fillFraction follows from the level.
                        cachedGradient = new LinearGradient(0f, 0f, 1f, 0f, new int[]{pillColor, pillColor, -5066062, -5066062}, new float[]{0f, fillFraction, fillFraction, 1f}, Shader.TileMode.CLAMP);
                        cachedGradientLevel = batteryLevel;
                        cachedGradientColor = pillColor;
                    }
                    // Stretches the unit gradient over extent and moves it to stubX, so fraction
                    // 0.4, extent 200 and stubX 10 put the edge at x 90.
                    gradientMatrix.setScale(dimensions.extent, 1f);
                    gradientMatrix.postTranslate(stubX, 0f);
                    cachedGradient.setLocalMatrix(gradientMatrix);
                    // With a shader set, the shader replaces the paint colour but the paint's
                    // alpha still applies, so opaque white only carries the alpha.
                    fillPaint.setColor(-1);
                    fillPaint.setAlpha(Math.round(255f * clampedA));
                    fillPaint.setShader(cachedGradient);
                }
                try {
                    canvas.drawRoundRect(stubX, stubY, stubX + dimensions.extent, stubY + dimensions.bottom, dimensions.radius, dimensions.radius, fillPaint);
                } finally {
                    // Cleared even if drawing throws, since fillPaint is shared with the solid
                    // fills in drawFill and drawArrow.
                    fillPaint.setShader(null);
                }
                if (effectiveArrowAlpha > 0f) {
                    int outerSavedCount = canvas.save();
                    try {
                        canvas.translate(stubX, stubY);
                        canvas.scale(scaleX, scaleY);
                        drawArrow(canvas, owner, displayLevel, batteryLevel, pillColor, displayPosition, clampedA, effectiveArrowAlpha, null, scaleY / scaleX);
                    } finally {
                        canvas.restoreToCount(outerSavedCount);
                    }
                }
            } finally {
                if (textLayer >= 0) {
                    canvas.restoreToCount(textLayer);
                }
                // drawLabel leaves the owner's labelPaint centre-aligned for INSIDE labels, so it
                // is set back to LEFT here and in the path below.
                textPaint.setTextAlign(Paint.Align.LEFT);
            }
            return;
        }
        int outerSavedCount = canvas.save();
        try {
            canvas.translate(stubX, stubY);
            canvas.scale(scaleX, scaleY);
            int textLayer = -1;
            if (displayPosition == DisplayPosition.INSIDE && displayLevel >= 0) {
                textLayer = canvas.saveLayer(0f, 0f, 198.44f, 94.2f, null);
            }
            try {
                // This value becomes drawFill's arrowAlpha, which sets the tip and label alpha:
                // dimensions.alpha times clampedA, or morph.morphStart clamped when morphing.
                float cutoutAlpha = morph == null ? dimensions.alpha * clampedA : UtilityHelpers.clamp01(morph.morphStart);
                drawFill(canvas, owner, batteryState, displayLevel, pillColor, displayPosition, clampedA, cutoutAlpha, morph, scaleY / scaleX);
            } finally {
                if (textLayer >= 0) {
                    canvas.restoreToCount(textLayer);
                }
            }
        } finally {
            canvas.restoreToCount(outerSavedCount);
            textPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    public final void drawFill(Canvas canvas, NetworkSignalDrawable owner, DeviceStatus deviceState, int displayLevel, int fillColor, DisplayPosition displayPosition, float fillAlpha, float arrowAlpha, ContourBuilder morph, float aspectCorrection) {
        Path cutoutPath = this.highlightPath;
        Paint paint = this.fillPaint;
        int max = Math.max(0, Math.min(100, deviceState.batteryLevel));
        int save = canvas.save();
        try {
            // The morph's inner rect is given in device pixels. It is mapped into design units
            // with the morph's own base size, inset by cornerRadius, and cut out of everything
            // drawn until the restore below.
            if (morph != null && morph.innerWidth > 0.0f && morph.innerHeight > 0.0f) {
                if (morph.baseWidth > 0.0f && morph.baseHeight > 0.0f) {
                    float cutoutScaleX = morph.baseWidth / 198.44f;
                    float cutoutScaleY = morph.baseHeight / 94.2f;
                    float insetX = morph.cornerRadius / cutoutScaleX;
                    float insetY = morph.cornerRadius / cutoutScaleY;
                    cutoutPath.reset();
                    cutoutPath.addRoundRect(insetX, insetY, insetX + (morph.innerWidth / cutoutScaleX), insetY + (morph.innerHeight / cutoutScaleY), morph.cornerRadiusX / cutoutScaleX, morph.cornerRadiusY / cutoutScaleY, Path.Direction.CW);
                    canvas.clipOutPath(cutoutPath);
                }
            }
            paint.setStyle(Paint.Style.FILL);
            // The whole body is painted in the unfilled colour first; the filled colour is then
            // drawn over it, clipped to the level.
            paint.setColor(-5066062);
            paint.setAlpha(UiHelpers.computeAlphaBlend(fillAlpha, -5066062, 255));
            canvas.drawPath(activeClipPath, paint);
            if (max > 0) {
                int save2 = canvas.save();
                try {
                    // There is no clip at 100, so a full level paints the whole body. In between,
                    // the clip width is rescaled from the 181.3855 base width to activePillWidth.
                    if (0 < max && max < 100) {
                        canvas.clipRect(0.0f, 0.0f, (EmptyState.percentToWidth(max) * activePillWidth) / 181.3855f, 94.2f);
                    }
                    paint.setColor(fillColor);
                    paint.setAlpha(UiHelpers.computeAlphaBlend(fillAlpha, fillColor, 255));
                    canvas.drawPath(activeClipPath, paint);
                } finally {
                    canvas.restoreToCount(save2);
                }
            }
        } finally {
            // Restored before drawArrow, so the morph cut-out and the fill clip do not apply to
            // the tip or the label.
            canvas.restoreToCount(save);
        }
        drawArrow(canvas, owner, displayLevel, max, fillColor, displayPosition, fillAlpha, arrowAlpha, morph, aspectCorrection);
    }

    public final void drawArrow(Canvas canvas, NetworkSignalDrawable owner, int displayLevel, int batteryLevel, int fillColor, DisplayPosition displayPosition, float fillAlpha, float arrowAlpha, ContourBuilder morph, float aspectCorrection) {
        // Written as a negation so that a NaN alpha also returns early.
        if (!(arrowAlpha > 0.0f)) {
            return;
        }
        Paint.Style style = Paint.Style.FILL;
        Paint paint = this.fillPaint;
        paint.setStyle(style);
        paint.setColor(-5066062);
        paint.setAlpha(UiHelpers.computeAlphaBlend(arrowAlpha, -5066062, 255));
        Path path = this.arrowPath;
        canvas.drawPath(path, paint);
        if (batteryLevel > 0) {
            int save = canvas.save();
            try {
                // The clip width is the level's width beyond 181.3855, capped at the tip width
                // 11.339432. If EmptyState.fullWidth × max / 100 comes to 186.3855, the clip is 5
                // units wide; at or below 181.3855 it is empty.
                int max = Math.max(0, Math.min(100, batteryLevel));
                // Only the part of the level beyond the pill body reaches into the tip
                canvas.clipRect(187.10057f, 0.0f, Math.max(0.0f, Math.min(11.339432f, EmptyState.fullWidth * max / 100.0f - 181.3855f)) + 187.10057f, 94.2f);
                paint.setStyle(style);
                paint.setColor(fillColor);
                paint.setAlpha(UiHelpers.computeAlphaBlend(arrowAlpha, fillColor, 255));
                canvas.drawPath(path, paint);
            } finally {
                canvas.restoreToCount(save);
            }
        }
        int save2 = canvas.save();
        try {
            float pivotX;
            // An INSIDE label is clipped to the body and centred at x 90.6804; an OUTSIDE label
            // starts at x 204, past the 198.44-wide box.
            if (displayPosition == DisplayPosition.INSIDE) {
                canvas.clipPath(activeClipPath);
                pivotX = 90.6804f;
            } else {
                pivotX = 204.0f;
            }
            // The canvas already scales x by scaleX and y by scaleY. Multiplying x by scaleY /
            // scaleX about the label anchor makes both axes scale by scaleY, so glyphs keep their
            // proportions.
            canvas.scale(aspectCorrection, 1.0f, pivotX, 47.1f);
            float labelAlpha;
            if (displayPosition == DisplayPosition.INSIDE && morph == null) {
                // Without a morph, both drawPill paths pass arrowAlpha as fillAlpha ×
                // dimensions.alpha, so the division recovers dimensions.alpha: fillAlpha 0.5 and
                // arrowAlpha 0.25 give 0.5.
                labelAlpha = UtilityHelpers.clamp01(arrowAlpha / fillAlpha);
            } else {
                labelAlpha = arrowAlpha;
            }
            drawLabel(canvas, owner, displayLevel, displayPosition, fillColor, labelAlpha, displayPosition == DisplayPosition.INSIDE);
        } finally {
            canvas.restoreToCount(save2);
        }
    }

    public final void drawLabel(Canvas canvas, NetworkSignalDrawable owner, int displayLevel, DisplayPosition displayPosition, int labelColor, float labelAlpha, boolean cutOut) {
        StrokeBoostTextPaint textPaint = owner.labelPaint;
        Paint.FontMetrics fontMetrics = owner.fontMetrics;
        if (labelAlpha <= 0.0f) {
            return;
        }
        if (displayPosition == DisplayPosition.HIDDEN || displayLevel < 0) {
            return;
        }
        String label = NetworkSignalDrawable.NUMBER_LABELS[Math.min(100, displayLevel)];
        textPaint.setTextSize(textSizeFor(owner, displayPosition));
        textPaint.getTextBounds(label, 0, label.length(), owner.labelBounds);
        textPaint.getFontMetrics(fontMetrics);
        // Centres the text vertically on y 47.1, half the 94.2 height: ascent -80 and descent 20
        // give a baseline of 77.1.
        float baselineY = 47.1f - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f);
        if (displayPosition == DisplayPosition.INSIDE) {
            // This changes the owner's labelPaint and is not undone here; drawPill sets it back to
            // LEFT.
            textPaint.setTextAlign(Paint.Align.CENTER);
            Paint paint2 = this.overlayPaint;
            paint2.set(textPaint);
            // When cutting out, the digits erase the pill underneath instead of painting over it
            paint2.setBlendMode(cutOut ? BlendMode.DST_OUT : BlendMode.SRC_OVER);
            if (cutOut) {
                // Opaque white leaves the computed alpha alone to set how strongly the digits
                // erase.
                labelColor = -1;
            }
            paint2.setColor(labelColor);
            paint2.setAlpha(UiHelpers.computeAlphaBlend(labelAlpha, labelColor, 255));
            canvas.drawText(label, 90.6804f, baselineY, paint2);
            return;
        }
        configureTextPaint(owner);
        Paint outsidePaint = this.textPaint;
        Paint.FontMetrics outsideMetrics = this.fontMetrics;
        outsidePaint.getFontMetrics(outsideMetrics);
        float outsideBaselineY = 47.1f - ((outsideMetrics.ascent + outsideMetrics.descent) / 2.0f);
        outsidePaint.setColor(labelColor);
        outsidePaint.setAlpha(UiHelpers.computeAlphaBlend(labelAlpha, labelColor, 255));
        canvas.drawText(label, 204.0f, outsideBaselineY, outsidePaint);
    }

    public final void measureLabel(NetworkSignalDrawable owner, int displayLevel, DisplayPosition displayPosition, RectF outBounds) {
        Rect rect = textBounds;
        Paint.FontMetrics fontMetrics = this.fontMetrics;
        StrokeBoostTextPaint textPaint = owner.labelPaint;
        // Emptied first so that hidden or negative levels leave an empty rect.
        outBounds.setEmpty();
        if (displayLevel < 0 || displayPosition == DisplayPosition.HIDDEN) {
            return;
        }
        String label = NetworkSignalDrawable.NUMBER_LABELS[Math.min(100, displayLevel)];
        // The size and alignment of the owner's labelPaint are saved and restored in finally
        // because the INSIDE branch changes them.
        float textSize = textPaint.getTextSize();
        Paint.Align textAlign = textPaint.getTextAlign();
        try {
            float textX;
            Paint paint = textPaint;
            if (displayPosition == DisplayPosition.OUTSIDE) {
                configureTextPaint(owner);
                paint = this.textPaint;
                textX = 204.0f;
            } else {
                paint.setTextSize(textSizeFor(owner, displayPosition));
                paint.setTextAlign(Paint.Align.LEFT);
                // Left-aligned at half the label width left of 90.6804, this lands where
                // drawLabel's centred INSIDE text sits.
                textX = 90.6804f - (textPaint.measureText(label) / 2.0f);
            }
            paint.getFontMetrics(fontMetrics);
            float centerY = 47.1f - ((fontMetrics.ascent + fontMetrics.descent) / 2.0f);
            paint.getTextBounds(label, 0, label.length(), rect);
            // Bounds grow by half the stroke width on each side to cover any stroke on the paint;
            // the result is in design units.
            float strokeWidth = paint.getStrokeWidth() / 2.0f;
            outBounds.set((textX + rect.left) - strokeWidth, (centerY + rect.top) - strokeWidth, textX + rect.right + strokeWidth, centerY + rect.bottom + strokeWidth);
        } finally {
            textPaint.setTextSize(textSize);
            textPaint.setTextAlign(textAlign);
        }
    }

    public final float measureTextWidth(NetworkSignalDrawable owner, int displayLevel) {
        // Negative levels have no label and measure 0; otherwise the label's width and the width
        // of one "0" are combined by LayoutMetrics.combineWidths.
        if (displayLevel < 0) {
            return 0.0f;
        }
        configureTextPaint(owner);
        String label = NetworkSignalDrawable.NUMBER_LABELS[Math.min(100, displayLevel)];
        return LayoutMetrics.combineWidths(textPaint.measureText(label), textPaint.measureText("0"));
    }

    public final void configureTextPaint(NetworkSignalDrawable owner) {
        int weight;
        int weightLevel = ContextUtil.clampPercentWeight(owner.labelWeightLevel);
        // Maps the weight level onto a font weight: 50..100 -> 100..400..700, above 100 up to 900
        if (weightLevel <= 100) {
            // Worked values: level 75 gives 25 × 6 + 400 = 550, and level 140 gives 40 × 2.5 + 700
            // = 800.
            weight = Math.round((weightLevel - 50) * 300f / 50f + 400f);
        } else {
            weight = Math.round((weightLevel - 100) * 200f / 80f + 700f);
        }
        if (cachedTextWeight != weight) {
            cachedTextWeight = weight;
            textPaint.setTypeface(ContextUtil.createTypeface(weight));
        }
        textPaint.setTextSize(textSizeFor(owner, DisplayPosition.OUTSIDE));
        float textSize = textPaint.getTextSize();
        // Levels above 100 also thicken the glyphs with a stroke of (level − 100) × 0.00075 × text
        // size: level 140 at size 99.22 gives about 2.98, and levels up to 100 give none.
        float strokeWidth = Math.max(0.0f, ContextUtil.clampPercentWeight(owner.labelWeightLevel) - 100) * 7.5E-4f * textSize;
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setStyle(strokeWidth > 0.0f ? Paint.Style.FILL_AND_STROKE : Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.LEFT);
    }
}
