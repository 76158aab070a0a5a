/*
 * Lays out a pill with a track and a knob for a BatteryIslandHost and records the result. layout
 * pulls transfer geometry from the host's module, computes a transform through the given
 * ViewMatrixMapper, derives scale and offset from the session or control-center settings, and
 * passes them to the given TextLayoutSolver. It fills three rectangles and a set of fields, and
 * the renderer may replace the track bounds with an outline. The rects and the renderer must be
 * non-null before layout is called.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.elvetor.circular.hook.runtime.ModuleMain;

public final class SliderLayout {
    public ContourBuilder renderer;
    public TextLayoutSolver target;
    public ViewMatrixMapper config;
    public int[] spanX;
    public int[] spanY;
    public int index;
    public Matrix rotateMatrix;
    public Matrix translateMatrix;
    public Matrix invertMatrix;
    public Matrix scaleMatrix;
    public float sourceValue;
    public float delta;
    public boolean laidOut;
    public RectF touchRect;
    public RectF trackRect;
    public RectF knobRect;

    public float startX;
    public float startY;
    public float scale;
    public float baseline;
    public float targetX;
    public float targetY;
    public DisplayPosition position;

    public final boolean layout(BatteryIslandHost host, float x, float y, float size, TextLayoutSolver result, ViewMatrixMapper outputConfig) {
        // State is cleared before any early exit, so on a false return laidOut is false, trackRect
        // and knobRect are empty and the renderer is invalid, while touchRect keeps its previous
        // value.
        this.laidOut = false;
        this.trackRect.setEmpty();
        this.knobRect.setEmpty();
        this.renderer.isValid = false;
        if (size <= 0.0f) {
            return false;
        }
        ModuleMain bridge = host.module;
        int mode = host.hostType;
        View view = host.hostView;
        final BatteryIslandHost stateSnapshot = bridge.transferHost(0);
        final OutlinePathGeometry state = bridge.transferRingGeometry(bridge.state);
        final float snapshot = host.batteryPainter.rowShift;
        // A failed transform ends layout before any result is written.
        if (!outputConfig.computeTransform(stateSnapshot, state, host, snapshot)) {
            return false;
        }
        // Modes 5 and 6 take their settings from the control center.
        ControlCenterSettings settings = mode != 5 && mode != 6 ? bridge.sessionSettings() : bridge.controlCenterSettings();
        final float pillWidth = ColorMatrices.pillWidth(host.dp(settings.sizeDp.get()));
        if (pillWidth <= 0.0f) {
            return false;
        }
        float pillHeight = ColorMatrices.pillHeight(host.dp((mode != 5 && mode != 6 ? bridge.sessionSettings() : bridge.controlCenterSettings()).sizeDp.get()));
        // Scale maps 120 units onto the pill width: a 240 px pill gives scale 2, and unit values
        // such as 56, 112 and 53.1667 below are multiplied by it.
        float scale = pillWidth / 120.0f;
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
        boolean rtl = view.getLayoutDirection() == 1;
        final DisplayPosition positionFromStaticStore = host.resolveTransferPosition((mode != 5 && mode != 6 ? bridge.sessionSettings() : bridge.controlCenterSettings()).position());
        int batteryLevel = bridge.state.batteryLevel;
        IconStateCache iconStateCache = host.transferState;
        int level = iconStateCache.lastIndex;
        // Falls back to the module's battery level when the transfer cache is inactive or has no
        // index, for example lastIndex -1.
        if (!iconStateCache.isActive() || level < 0) {
            level = batteryLevel;
        }
        float offset = ColorMatrices.baseOffset(positionFromStaticStore) - ColorMatrices.edgeInset(view.getResources().getDisplayMetrics().density) / scale
                - ColorMatrices.positionInset(positionFromStaticStore, view.getResources().getDisplayMetrics().density) / scale;
        // The outside position changes the offset by ColorMatrices.labelWidth of the label at
        // index 100 and of "0", minus the measured text of the current level and two density
        // insets, all in unscaled units.
        if (positionFromStaticStore == DisplayPosition.OUTSIDE) {
            TextCache pillRenderer = host.textCache;
            NetworkSignalDrawable networkSignalDrawable = host.textMeasurer;
            pillRenderer.getClass();
            networkSignalDrawable.getClass();
            pillRenderer.configureTextPaint(networkSignalDrawable);
            Paint paint = pillRenderer.textPaint;
            offset = ColorMatrices.labelWidth(paint.measureText(NetworkSignalDrawable.NUMBER_LABELS[100]), paint.measureText("0")) - pillRenderer.measureTextWidth(networkSignalDrawable, level) + offset
                    - ColorMatrices.leadingInset(view.getResources().getDisplayMetrics().density) / scale
                    - ColorMatrices.trailingInset(view.getResources().getDisplayMetrics().density) / scale;
        }
        final AnimationStateMachine batteryTransferState = bridge.batteryTransferState();
        float alpha = batteryTransferState.computeAlpha(bridge.control, bridge.morphValue());
        // In left-to-right layout x moves to the far end of the slot: x 10, size 100 and pill
        // height 30 give 80.
        if (!rtl) {
            x = x + size - pillHeight;
        }
        final float top = HashUtil.divideAndShift(size, pillHeight, 2.0f, y);
        float width = view.getWidth() - host.dp(1);
        // Pull the pill back inside the view when it would overflow the right edge.
        if (Float.isFinite(offset) && Float.isFinite(x) && Float.isFinite(scale) && Float.isFinite(width) && !(scale <= 0.0f)) {
            // Example: offset 10, scale 2, x 80 and width 180 give an overflow of 66 × 2 + 80 −
            // 180 = 32, so offset drops by 16 to −6 and the right edge lands exactly on 180.
            offset -= Math.max(0.0f, (56.0f + offset) * scale + (x + 0.0f) - width) / scale;
        }
        final float ctrlX = outputConfig.ctrlX;
        final float ctrlY = outputConfig.ctrlY;
        float knobSize = ColorMatrices.knobSize(state.rotation, Math.min(outputConfig.arcLength, outputConfig.diagonalLength), scale);
        // The control point is converted to pill units relative to x and top so it can be passed
        // to result.layout beside offset.
        final float relativeY = (ctrlY - top) / scale;
        final float relativeX = (ctrlX - x) / scale;
        // result is laid out with the animated alpha first; the outline pass below can lay it out
        // again with alpha 0.
        result.layout(alpha, offset, relativeX, relativeY, knobSize, knobSize);
        this.startX = x;
        this.startY = top;
        this.scale = scale;
        this.sourceValue = pillWidth;
        this.delta = pillHeight;
        this.baseline = alpha;
        this.targetX = relativeX;
        this.targetY = relativeY;
        this.position = positionFromStaticStore;
        this.index = level;
        // Touch bounds cover 112 × 53.1667 units starting 26.41665 units below top, scaled to
        // pixels.
        float left = HashUtil.scaleAndShift(offset, 56.0f, scale, x);
        float pillTop = 26.41665f * scale + top;
        float scaledWidth = 112.0f * scale;
        float right = left + scaledWidth;
        float scaledHeight = 53.1667f * scale;
        float bottom = pillTop + scaledHeight;
        this.touchRect.set(left, pillTop, right, bottom);
        float center = result.center;
        float halfTop = result.top / 2.0f;
        // The track's right edge is (center + top/2) × scale + x and its bottom is (offset +
        // bottom/2) × scale + top; left and top come from HashUtil.scaleAndShift.
        float trackLeft = HashUtil.scaleAndShift(center, halfTop, scale, x);
        float textOffset = result.offset;
        float halfBottom = result.bottom / 2.0f;
        this.trackRect.set(trackLeft, HashUtil.scaleAndShift(textOffset, halfBottom, scale, top), (halfTop + center) * scale + x, (halfBottom + textOffset) * scale + top);
        float halfKnob = knobSize * scale / 2.0f;
        // The knob is a square of side knobSize × scale centered on the control point.
        this.knobRect.set(ctrlX - halfKnob, ctrlY - halfKnob, ctrlX + halfKnob, ctrlY + halfKnob);
        // When the battery is focused and the outline builds, the track takes the outline's bounds
        // and result is laid out again with alpha 0.
        if (batteryTransferState.isBatteryFocused()) {
            this.renderer.buildOutline(state, outputConfig.scaledX, outputConfig.scaledY, outputConfig.arcLength, outputConfig.diagonalLength, left, pillTop, scaledWidth, scaledHeight, bridge.morphValue());
            if (this.renderer.isValid) {
                this.touchRect.set(left, pillTop, right, bottom);
                this.trackRect.set(this.renderer.minX, this.renderer.minY, this.renderer.maxX, this.renderer.maxY);
                result.layout(0.0f, offset, relativeX, relativeY, knobSize, knobSize);
            }
        }
        // laidOut is set only after every rect and field has been written.
        this.laidOut = true;
        return true;
    }
}
