package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Layout of the DUO style for dual SIM: the battery number sits in the ring's top gap and slides
 * down to the bottom as the network text fades (textProgress), while the network label sits in
 * the bottom gap under the signal dots. startAngle is the top gap and endAngle the bottom gap, in
 * degrees; drawContent sets both and rebuilds the ring through the owner's drawBody.
 */
public final class DuoRenderer {
    public NetworkSignalDrawable owner;
    public SignalIconDrawer dotRenderer;
    public boolean enabled;
    public float progress;
    public int level;
    public String label;
    public String valueText;
    public String unitText;
    public String prefixText;
    public TextMeasureCache primaryText;
    public TextMeasureCache secondaryText;
    public RectF textBounds;
    public RectF iconBounds;
    public RectF dotsBounds;
    public RectF labelBounds;
    public float startAngle;
    public float endAngle;

    /** Sizes the owner's text paint for text as the network label, shrunk to the 86-unit row. */
    public final void setText(String text) {
        if (text.length() != 0) {
            label = text;
        }
        NetworkSignalDrawable drawable = owner;
        float size = StyleUtils.computeVerticalPadding(drawable.textLevel);
        drawable.textPaint.setTextSize(size);
        float width = measureLabelWidth(label);
        if (width > 86.0F) {
            drawable.textPaint.setTextSize(size * 86.0F / width);
        }
    }

    /** Width of the network label at the owner's label size, cached per text and level. */
    public final float measureLabelWidth(String text) {
        NetworkSignalDrawable drawable = owner;
        TextMeasureCache cache = secondaryText;
        if (cache.isCached(text, drawable.textLevel, drawable.fontWeightLevel, drawable.textPaint.getTypeface())) {
            return cache.width;
        }
        float size = StyleUtils.computeVerticalPadding(drawable.textLevel);
        float width = drawable.measureLabelWidth(text, size, drawable.scaleSpecialText);
        cache.put(text, drawable.textLevel, drawable.fontWeightLevel, drawable.textPaint.getTypeface(), width, size, 0, text.length());
        return width;
    }

    /** The battery number, or "" when it is hidden or unknown. */
    public final String buildLabel(DeviceStatus state) {
        int battery = state.batteryLevel;
        valueText = owner.showCount && battery >= 0 ? NetworkSignalDrawable.NUMBER_LABELS[Math.min(100, battery)] : "";
        return valueText;
    }

    /** Fits the number and returns its width; the label paint keeps the fitted size for drawing. */
    public final float measureValueWidth(String text) {
        NetworkSignalDrawable drawable = owner;
        float width = drawable.fitLabelWidth(text, false);
        if (text.length() != 0) {
            drawable.labelPaint.measureBounds(text, drawable.labelBounds);
        } else {
            drawable.labelBounds.setEmpty();
        }
        primaryText.put(text, drawable.labelSizeLevel, drawable.labelWeightLevel, drawable.labelPaint.getTypeface(), width,
                drawable.labelPaint.getTextSize(), 0, text.length());
        return width;
    }

    /**
     * The gaps: the number's gap closes at the top as it moves down and opens at the bottom; the
     * bottom gap is at least the signal gap while the dots show (progress) and the network label's
     * gap while it shows.
     */
    public final void drawContent(DeviceStatus state, float labelWidth, float valueWidth, float progress, float textProgress) {
        NetworkSignalDrawable drawable = owner;
        float valueGap = ContextUtil.toGapAngle(Math.max(0.0F, valueWidth), 1.2F);
        float labelGap = ContextUtil.toGapAngle(Math.max(0.0F, labelWidth), 1.2F);
        float signalGap = CapsuleLayoutUtils.signalGapAngle(drawable.getStyle(), drawable.scale);
        startAngle = valueGap * (1.0F - textProgress);
        endAngle = Math.max(signalGap * UtilityHelpers.clamp01(progress),
                Math.max(labelGap * (1.0F - UtilityHelpers.clamp01(progress)), valueGap * textProgress));
        drawable.drawBody(state, startAngle, endAngle);
    }

    /** Horizontal shift of the number, from the mode 1 inset at the top to mode 2 at the bottom. */
    public final float getTextX(float textProgress) {
        return UtilityHelpers.lerp(owner.getInsetX(1), owner.getInsetX(2), textProgress);
    }

    public final float getTextY(float textProgress) {
        return UtilityHelpers.lerp(owner.getInsetY(1), owner.getInsetY(2), textProgress);
    }

    /** Bounds of the number and the network label where drawDuo puts them. */
    public final void measureBounds(DeviceStatus state, RectF out) {
        NetworkSignalDrawable drawable = owner;
        out.setEmpty();
        boolean ready = state.showDetails && state.hasSim && state.boundSimRegistered && state.boundSimInService && !state.airplaneMode;
        float textProgress = !ready ? (state.hasIcon() ? 1.0F - UtilityHelpers.clamp01(progress) : 1.0F) : 0.0F;
        String value = buildLabel(state);
        float valueWidth = measureValueWidth(value);
        if (value.length() != 0) {
            Rect rect = drawable.labelBounds;
            float x = getTextX(textProgress) + 60.0F - valueWidth / 2.0F + drawable.labelPaint.getStrokeWidth() / 2.0F;
            float y = getTextY(textProgress) + UtilityHelpers.lerp(14.0F, 102.0F, textProgress) - (rect.top + rect.bottom) / 2.0F;
            textBounds.set(x + rect.left, y + rect.top, x + rect.right, y + rect.bottom);
            out.union(textBounds);
        }
        String ring = ready ? (state.networkLabel().length() == 0 ? label : state.networkLabel()) : "";
        if (ring.length() != 0 && UtilityHelpers.clamp01(progress) < 1.0F) {
            float size = StyleUtils.computeVerticalPadding(drawable.textLevel);
            drawable.layoutLabel(ring, size, drawable.scaleSpecialText, labelBounds);
            labelBounds.offset(drawable.getInsetX(2) + 60.0F - measureLabelWidth(ring) / 2.0F, 112.0F + drawable.getInsetY(2));
            out.union(labelBounds);
        }
    }
}
