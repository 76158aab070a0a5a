/*
 * Lays out and draws one dial item as two cross-fading forms: a label drawn by TextCache with the
 * secondary painter, and a glyph drawn by the primary painter. update() must run first. It
 * measures both forms' bounds in target space, splits the fade weights and fits the two
 * Transforms. The draw methods only read those fields, and each skips itself when the element is
 * invisible or its weight is zero.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

public final class DialElement {
    public NetworkSignalDrawable primaryPainter;
    public NetworkSignalDrawable secondaryPainter;
    public TextCache renderer;
    public DisplayPosition placement;
    public int index;
    /**
     * Every update() resets this and sets it true only when both transforms fit, so a rejected
     * update hides the element.
     */
    public boolean visible = false;
    public float posX;
    public float posY;
    public float sizeScale;
    public float offsetX;
    public float offsetY;
    public float zoom;
    public float basePadding;
    public final CrossFadeWeights animState = new CrossFadeWeights();
    public final Transform primaryTransform = new Transform();
    public final Transform secondaryTransform = new Transform();
    /**
     * Scratch rectangles overwritten on each update(): the label bounds, the glyph bounds and the
     * fallback glyph bounds.
     */
    public final RectF primaryBounds = new RectF();
    public final RectF secondaryBounds = new RectF();
    public final RectF tempBounds = new RectF();

    public boolean isVisibleInside() {
        return visible && placement == DisplayPosition.INSIDE;
    }

    public void drawPrimary(Canvas canvas, int slot) {
        // primaryWeight is this form's weight, set by update(). At zero the form is fully faded
        // out and is not drawn.
        if (!visible || animState.primaryWeight <= 0f) return;
        // Restoring to the saved count in finally undoes every transform even if drawing throws.
        int save = canvas.save();
        try {
            // Maps the pivot onto the translate point at the fitted scale, then applies the same
            // offset and zoom that update() gave primaryBounds, so the label lands where it was
            // measured.
            canvas.translate(primaryTransform.translateX, primaryTransform.translateY);
            canvas.scale(primaryTransform.scale, primaryTransform.scale);
            canvas.translate(-primaryTransform.pivotX, -primaryTransform.pivotY);
            canvas.translate(offsetX, offsetY);
            canvas.scale(zoom, zoom);
            renderer.drawLabel(canvas, secondaryPainter, index, placement, slot, animState.primaryWeight, isVisibleInside());
        } finally {
            canvas.restoreToCount(save);
        }
    }

    public void drawSecondary(Canvas canvas, DeviceStatus status, int slot, boolean animate) {
        if (!visible || animState.secondaryWeight <= 0f) return;
        int save = canvas.save();
        try {
            canvas.translate(secondaryTransform.translateX, secondaryTransform.translateY);
            canvas.scale(secondaryTransform.scale, secondaryTransform.scale);
            canvas.translate(-secondaryTransform.pivotX, -secondaryTransform.pivotY);
            int flags = NetworkSignalDrawable.FLAG_SKIP_SHADOW | 1 | NetworkSignalDrawable.FLAG_SKIP_LABEL | NetworkSignalDrawable.FLAG_SKIP_TEXT | NetworkSignalDrawable.FLAG_SKIP_EXTRA | NetworkSignalDrawable.FLAG_SKIP_DOTS;
            primaryPainter.drawSafely(canvas, posX, posY, sizeScale * 120.0f, status, slot, animate, flags, animState.secondaryWeight, basePadding);
        } finally {
            canvas.restoreToCount(save);
        }
    }

    public void update(NetworkSignalDrawable primary, NetworkSignalDrawable secondary, TextCache renderer, DeviceStatus status, int index, DisplayPosition placement, float posX, float posY, float sizeScale, RectF targetRect, float animState) {
        this.visible = false;
        // Bad input returns here with visible false and the previous fields kept.
        if (primary == null || secondary == null || renderer == null || status == null || placement == null || targetRect == null || targetRect.isEmpty() || !Float.isFinite(posX) || !Float.isFinite(posY) || !Float.isFinite(sizeScale) || sizeScale <= 0f || !Float.isFinite(animState)) return;
        this.primaryPainter = primary;
        this.secondaryPainter = secondary;
        this.renderer = renderer;
        this.placement = placement;
        this.index = index;
        this.posX = posX;
        this.posY = posY;
        this.sizeScale = sizeScale;
        this.basePadding = primary.zoomFactor;
        // Width and height are divided by fixed reference sizes; a 396.88 by 188.4 target gives
        // scaleX 2 and zoom 2.
        float scaleX = targetRect.width() / 198.44f;
        this.zoom = targetRect.height() / 94.2f;
        // OUTSIDE placement uses reference 204 and any other placement 90.6804; the result feeds
        // offsetX.
        float referenceHeight = placement == DisplayPosition.OUTSIDE ? 204.0f : 90.6804f;
        this.offsetX = HashUtil.computeScale(scaleX, zoom, referenceHeight, targetRect.left);
        this.offsetY = targetRect.top;
        RectF primaryLabel = this.primaryBounds;
        renderer.measureLabel(secondary, index, placement, primaryLabel);
        ListUtils.applyTransform(primaryLabel, offsetX, offsetY, zoom);
        RectF secondaryRect = this.secondaryBounds;
        primary.getBounds(status, secondaryRect, false);
        RectF tempRect = this.tempBounds;
        primary.getBounds(status, tempRect, true);
        // Empty bounds from the false variant fall back to the bounds from the true variant.
        if (secondaryRect.isEmpty()) {
            secondaryRect.set(tempRect);
        }
        ListUtils.applyTransform(secondaryRect, posX, posY, sizeScale);
        boolean primaryEmpty = primaryLabel.isEmpty();
        boolean secondaryEmpty = secondaryRect.isEmpty();
        // The clamped state is reversed and stretched: 0.525 gives (1 - 0.525) / 0.95 = 0.5 as the
        // smoothStep input, and any state at or below 0.05 gives an input of at least 1.
        float clampedState = UtilityHelpers.clamp01(animState);
        float factor = UtilityHelpers.smoothStep((1f - clampedState) / 0.95f);
        // When one form has empty bounds there is nothing to fade between, so progress is 1, the
        // empty form's weight is 0 and the other's is 1.
        float animProgress = (primaryEmpty || secondaryEmpty) ? 1f : factor;
        this.animState.progress = animProgress;
        this.animState.primaryWeight = primaryEmpty ? 0f : (secondaryEmpty ? 1f : 1f - factor);
        this.animState.secondaryWeight = secondaryEmpty ? 0f : (primaryEmpty ? 1f : factor);
        // With both empty, the method returns and visible stays false; with one empty, the other's
        // rectangle is copied so both transforms get real bounds.
        if (primaryEmpty) {
            if (secondaryEmpty) return;
            primaryLabel.set(secondaryRect);
        }
        if (secondaryEmpty) {
            secondaryRect.set(primaryLabel);
        }
        // factor2 is the eased factor when both forms exist, 1 when only the label is empty and 0
        // when the glyph is empty; the secondary transform gets its complement.
        float primaryProgress = (primaryEmpty || secondaryEmpty) ? 1f : this.animState.progress;
        float factor2 = secondaryEmpty ? 0f : primaryProgress;
        // Each Transform is computed from its own bounds, the other bounds and a fraction; visible
        // becomes true only when both calls return true.
        this.visible = this.primaryTransform.overlaps(primaryLabel.left, primaryLabel.top, primaryLabel.right, primaryLabel.bottom, secondaryRect.left, secondaryRect.top, secondaryRect.right, secondaryRect.bottom, factor2) && this.secondaryTransform.overlaps(secondaryRect.left, secondaryRect.top, secondaryRect.right, secondaryRect.bottom, primaryLabel.left, primaryLabel.top, primaryLabel.right, primaryLabel.bottom, 1f - factor2);
    }
}
