/*
 * Draws one host view's battery and signal icon each frame, including a transfer animation in
 * which a battery ring morphs into a battery shape that one host draws for the others. draw is the
 * per-frame entry point. It reads the host's label colour and works out whether the host is
 * stacked on a primary control-center host, along with that row's snapshot and offset. It then
 * writes the eligibility, ownership and lead flags into the shared FrameState and the host's
 * painterMask. Next it takes one of several branches: a static capsule, a bare track, a standalone
 * icon, or the full path, which calls params.update, draws the body, may run the native draw
 * chain, lays out the rows and calls paintBattery. paintBattery and drawNumber only read what draw
 * and params.update filled earlier in the same frame, so that order must hold.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.elvetor.circular.hook.runtime.ModuleMain;

import io.github.libxposed.api.XposedInterface;

import java.lang.reflect.Field;

/**
 * Holds one host's painters plus the per-frame state objects that draw fills and paintBattery and
 * drawNumber read afterwards; rowShift is recomputed at the start of every draw.
 */
public final class Renderer {
    /**
     * Row painter: draw calls its layout before paintBattery, and paintBattery reads its
     * wifiHidden, cellularHidden, rowX and wifiRight, and uses it to draw the Wi-Fi row.
     */
    public StatusBarRowRenderer ringPainter;
    /**
     * Overlay painter: paintBattery clears its hideText each frame, updates it once the transfer
     * has finished morphing, may draw it inside a saved layer, and always calls finish at the end.
     */
    public ChargeOverlay wifiPainter;
    /**
     * Draws along the transfer contour, but only when this host owns the battery shape and the
     * contour is valid.
     */
    public TextLayoutHolder sectionRenderer;
    /**
     * Draws the number along the contour: paintBattery calls prepare, and then drawNumber calls
     * draw in the same frame.
     */
    public MorphBodyRenderer svgRenderer;
    /**
     * Positions, fades and morph values for this frame, filled by params.update in draw's full
     * path before any drawing reads them.
     */
    public RenderParams style;
    /**
     * Per-frame flags and sizes (text colour, row layout, eligibility, ownership, lead) that draw
     * writes and paintBattery reads.
     */
    public FrameState layout;
    /**
     * Transfer-shape layout: rects, matrices, scratch location arrays and the contour; laidOut
     * records whether the current frame's layout succeeded.
     */
    public SliderLayout geometry;
    /**
     * Horizontal canvas shift applied at the start of draw: nonzero only for host mode 5. The
     * static-capsule branch undoes it, and paintBattery folds it into the host matrix when mapping
     * another host's geometry into this one.
     */
    public float rowShift;

    /**
     * Gathers battery level, charging, power saving, performance mode, whether the settings are
     * active, and the five rounding flags of the panel style, and returns what
     * UiHelpers.pickBadgeColor makes of them. Callers pass the result on as the tint or flags
     * argument, and the shape-frame log prints it as a hex colour.
     */
    public static int buildDrawFlags(BatteryIslandHost host, int color, ControlCenterSettings settings) {
        DeviceStatus state = host.module.state;
        int batteryLevel = state.batteryLevel;
        boolean charging = state.charging;
        boolean powerSaving = state.powerSaving;
        boolean performanceMode = state.performanceMode;
        boolean dynamicColor = settings.isActive();
        PanelStyle panelStyle = settings.icons.panelStyle;
        return UiHelpers.pickBadgeColor(batteryLevel, charging, powerSaving, performanceMode, dynamicColor, color,
                panelStyle.roundTop, panelStyle.roundStart, panelStyle.roundEnd, panelStyle.roundBottom, panelStyle.roundMid);
    }

    /**
     * Draws the transfer ring through the host's binding, using the module's ring geometry and its
     * transfer state machine. The scale is size/120, the same 120-unit basis used throughout this
     * class; for example, a size of 60 draws at scale 0.5.
     */
    public static void drawTransferRing(BatteryIslandHost host, Canvas canvas, int color, float x, float y, float size) {
        ModuleMain module = host.module;
        // A zero or negative size would give a degenerate scale, so nothing is drawn.
        if (size <= 0.0f) {
            return;
        }
        SignalIconDrawer ringPainter = host.hostBinding;
        OutlinePathGeometry geometry = module.transferRingGeometry(module.state);
        AnimationStateMachine machine = module.batteryTransferState();
        int batteryLevel = module.state.batteryLevel;
        ControlCenterSettings selectedSettings = ComposeHelpers.selectSettings(host);
        ringPainter.drawBatteryState(canvas, geometry, machine, batteryLevel, color, buildDrawFlags(host, color, selectedSettings), x, y, size / 120.0f);
    }

    public static void drawBatteryBody(BatteryIslandHost host, Canvas canvas, int layer, float startX, float startY, float endX,
            float endY, float size, float morph, float alpha, int color) {
        ModuleMain module = host.module;
        NetworkSignalDrawable textMeasurer = host.textMeasurer;
        // Returns before the animation level is touched, so an invisible layer leaves the
        // drawable's level as it was.
        if (alpha <= 0.0f) {
            return;
        }
        // The level must be set before drawScaled, which draws with it.
        textMeasurer.setAnimationLevel(morph);
        float lerpX = UtilityHelpers.lerp(startX, endX, morph);
        float offsetX = host.burnInOffsetX;
        // Example: startX 100, endX 200, morph 0.5, burnInOffsetX 4, size 60 gives lerp 150,
        // burn-in 0.5 × 4 = 2, and x = 2 + 150 − 30 = 122, which is the left edge with the layer
        // centred on the interpolated point.
        float x = (1.0f - UtilityHelpers.clamp01(morph)) * offsetX + lerpX - size / 2.0f;
        float lerpY = UtilityHelpers.lerp(startY, endY, morph);
        float offsetY = host.burnInOffsetY;
        // Vertically, the layer's ring offset in 120-units (scaled by size/120) is subtracted,
        // rather than half the size, so each layer lines up by its own ring position.
        float y = (1.0f - UtilityHelpers.clamp01(morph)) * offsetY + lerpY - textMeasurer.getRingOffset(layer, module.state) * size / 120.0f;
        DeviceStatus deviceStatus = module.state;
        ControlCenterSettings settings = ComposeHelpers.selectSettings(host);
        boolean isActive = settings.isActive();
        // Selects this layer's bit (1, 2 or 4 for layers 0, 1 and 2) and ORs in the host mask that
        // draw built, so a skip flag set for the frame applies to every layer.
        int effectiveFlags = 1 << layer | host.painterMask;
        textMeasurer.drawScaled(canvas, x, y, size, deviceStatus, color, isActive, effectiveFlags, alpha, Float.NaN);
    }

    /**
     * Records when this host last painted, and is called at the end of every drawing branch of
     * draw. Returns without refreshing if the anchor view is missing. Ambient hosts only record
     * the AOD time; other hosts record the lock time and update the lock layout.
     */
    public static void recordPaintTime(BatteryIslandHost host) {
        ModuleMain module = host.module;
        View view = host.anchor;
        if (view == null) {
            return;
        }
        host.refresh();
        if (host.ambient) {
            module.lastAodPaint = System.currentTimeMillis();
            return;
        }
        module.lastLockPaint = System.currentTimeMillis();
        host.updateLockLayout();
        // A pending reflow is reported only once the control value is exactly 0 and the view is
        // shown. The timestamp and trace string are stored together, and needsReflow is cleared so
        // the report is written once per request.
        if (host.needsReflow && module.control == 0.0f && view.isShown()) {
            long lastLockPaint = module.lastLockPaint;
            module.firstLockReturn = HashUtil.joinWith(Logger.formatTimestamp(lastLockPaint), " ", host.lastLockTrace);
            host.needsReflow = false;
        }
    }

    /** The ring's number beside the battery's shape: it gives way as the shape brings its own. */
    public final float ringNumberAlpha(ModuleMain module) {
        // With a valid contour the alpha is 1 − morphStart. Otherwise the morph is clamped and
        // divided by 0.18 before smoothStep, so a morph of 0.09 feeds 0.5 into smoothStep and a
        // morph of 0.18 feeds 1.
        ContourBuilder number = geometry.renderer;
        float alpha = 1.0f - (number.isValid ? number.morphStart : UtilityHelpers.smoothStep(UtilityHelpers.clamp01(module.morphValue()) / 0.18f));
        return alpha;
    }

    /**
     * Draws the transfer number, but only while the transfer machine is morphing and the style
     * marks the transfer active. With a valid contour it uses svgRenderer, which paintBattery
     * prepares just before. Otherwise it draws the capsule ruler at the number's centre, with
     * text, dots, shadow and label skipped.
     */
    public final void drawNumber(BatteryIslandHost host, Canvas canvas) {
        ModuleMain module = host.module;
        RenderParams style = this.style;
        SliderLayout geometry = this.geometry;
        FrameState layout = this.layout;
        AnimationStateMachine machine = layout.transfer;
        if (!machine.isMorphing() || !style.transferActive) {
            return;
        }
        ContourBuilder transientNumber = geometry.renderer;
        float alpha = ringNumberAlpha(module);
        // A fully faded number is skipped so that neither renderer is called.
        if (alpha <= 0.0f) {
            return;
        }
        NetworkSignalDrawable controlRenderer = module.capsuleRuler(module.sessionSettings());
        // The contour path returns early, so everything below runs only when there is no valid
        // contour.
        if (transientNumber.isValid) {
            this.svgRenderer.draw(canvas, controlRenderer, module.state, layout.textColor, ComposeHelpers.selectSettings(host).isActive(), alpha);
            return;
        }
        float centerX = style.numberX;
        float centerY = style.numberY;
        // diagonalLength acts as a per-unit scale (paintBattery also uses it as the pill scale),
        // so multiplying by 120 gives the drawn height: a scale of 0.5 gives 60.
        float height = host.stackState.diagonalLength * 120.0f;
        DeviceStatus deviceStatus = module.state;
        int color = layout.textColor;
        ControlCenterSettings settings = ComposeHelpers.selectSettings(host);
        controlRenderer.drawSafely(canvas, centerX, centerY, height, deviceStatus, color, settings.isActive(),
                NetworkSignalDrawable.FLAG_SKIP_TEXT | 1 | NetworkSignalDrawable.FLAG_SKIP_DOTS | NetworkSignalDrawable.FLAG_SKIP_SHADOW | NetworkSignalDrawable.FLAG_SKIP_LABEL
                        | (transientNumber.isValid ? NetworkSignalDrawable.FLAG_SKIP_EXTRA : 0),
                alpha, controlRenderer.zoomFactor);
    }

    /**
     * Paints the battery side of one frame in this order: reset per-frame outputs, lay out the
     * transfer geometry, settle the display span, draw the Wi-Fi and cellular rows, draw the
     * stacked labels, update the overlays, draw the owned battery shape or the lead ring, and
     * finish the overlay. Any throwable is rethrown unchanged.
     */
    public final void paintBattery(BatteryIslandHost host, Canvas canvas) {
        try {
            StatusBarRowRenderer rowRenderer = this.ringPainter;
            RenderParams params = this.style;
            ChargeOverlay wifiPainter = this.wifiPainter;
            // Cleared every frame so that only this frame's overlay update can hide the number;
            // the shape draw below reads it.
            wifiPainter.hideText = false;
            BubbleLabelRenderer pill = host.bubbleRenderer;
            int hostMode = host.hostType;
            View hostView = host.hostView;
            ViewMatrixMapper track = host.stackState;
            ModuleMain module = host.module;
            // The pill's bounds, contour and both label slots are cleared up front, so a frame
            // whose layout fails does not reuse the previous frame's placement.
            pill.labelBounds.setEmpty();
            pill.contour = null;
            LabelSlot[] slots = pill.slots;
            slots[0].visible = false;
            slots[1].visible = false;
            SliderLayout geometry = this.geometry;
            // Set back to true only when a layout resolves; the overlay update and the shape draw
            // below depend on it.
            geometry.laidOut = false;
            RectF ringRect = geometry.knobRect;
            RectF batteryRect = geometry.trackRect;
            RectF layerRect = geometry.touchRect;
            ContourBuilder layer = geometry.renderer;
            FrameState layout = this.layout;
            // Transfer geometry is computed only while this host is eligible and the transfer
            // machine is running.
            if (layout.transferEligible) {
                AnimationStateMachine transfer = layout.transfer;
                if (transfer.isRunning()) {
                    BatteryIslandHost paintHost = module.preferredBatteryPaintHost();
                    boolean resolved;
                    // When this host is the preferred paint host, the shape is laid out directly
                    // in its own coordinates, at the style's battery point and the frame's minimum
                    // size.
                    if (Comparisons.isSameHost(paintHost, host)) {
                        resolved = geometry.layout(host, params.batteryX, params.batteryY, layout.minimumSize, host.dimens, host.stackState);
                    } else {
                        // Otherwise the geometry is laid out as the paint host sees it, then
                        // mapped through screen space into this host's canvas.
                        float shift = this.rowShift;
                        Matrix inverse = geometry.invertMatrix;
                        int[] targetLocation = geometry.spanX;
                        int[] sourceLocation = geometry.spanY;
                        Matrix hostMatrix = geometry.rotateMatrix;
                        Matrix sourceMatrix = geometry.translateMatrix;
                        Matrix transform = geometry.scaleMatrix;
                        // The rects are emptied before any attempt, so every failing branch leaves
                        // them empty.
                        geometry.laidOut = false;
                        batteryRect.setEmpty();
                        ringRect.setEmpty();
                        if (paintHost == null) {
                            resolved = false;
                        } else {
                            View paintView = paintHost.hostView;
                            int paintMode = paintHost.hostType;
                            ModuleMain paintModule = paintHost.module;
                            BatteryIslandHost attached = paintModule.preferredAttachedControlCenterHost();
                            DataSource rowLayout = attached == null ? null : attached.motion.snapshot();
                            // Uses the same test draw uses for its primary: stacking enabled, and
                            // the attached host is a different host of mode 6 whose view is
                            // attached and whose row snapshot is valid.
                            boolean attachedReady = paintModule.stackedOn() && attached != null && attached != paintHost
                                    && attached.hostType == 6 && attached.hostView.isAttachedToWindow() && rowLayout != null && rowLayout.valid;
                            boolean attachedToWindow = paintView.isAttachedToWindow();
                            // The attached row is used only for a mode 5 paint host whose own view
                            // is attached, mirroring draw's stacked test.
                            boolean useAttached = paintMode == 5 && attachedReady && attachedToWindow;
                            BatteryIslandHost rowHost;
                            if (useAttached) {
                                rowHost = attached;
                            } else {
                                // Without the attached row, the paint host's own snapshot is used.
                                rowLayout = paintHost.motion.snapshot();
                                rowHost = paintHost;
                            }
                            boolean aligned;
                            if (!useAttached) {
                                boolean stackedOn = paintModule.stackedOn();
                                boolean rowValid = rowLayout.valid;
                                // A stacked host is always aligned; otherwise only a mode 6 paint
                                // host with stacking on and a valid row counts as aligned.
                                aligned = paintMode == 6 && stackedOn && rowValid;
                            } else {
                                aligned = true;
                            }
                            float offset;
                            if (useAttached) {
                                // The offset is the screen distance from the paint view to the
                                // attached view, minus the part of the row shift already applied.
                                // Example: target x 300, source x 100, host shift 40,
                                // transferOffset 0.5 gives 200 − 20 = 180.
                                paintView.getLocationOnScreen(sourceLocation);
                                attached.hostView.getLocationOnScreen(targetLocation);
                                float delta = targetLocation[0] - sourceLocation[0];
                                float hostShift = paintModule.rowAlignHostShift();
                                offset = delta - UtilityHelpers.clamp01(paintHost.transferOffset) * hostShift;
                            } else {
                                offset = 0.0f;
                            }
                            // A right-aligned row also moves by the room left to the right of the
                            // row. Example: view width 1080 with rowRight 1000 adds 80.
                            if (aligned && rowHost.motion.isRightAligned()) {
                                offset += rowHost.hostView.getWidth() - rowLayout.rowRight;
                            }
                            float burnInX = rowHost.burnInOffsetX;
                            // The burn-in offset fades as progress rises: progress 0.25 keeps 0.75
                            // of burnInOffsetX.
                            float ringOffset = UtilityHelpers.clamp01(1.0f - UtilityHelpers.clamp01(paintHost.progress)) * burnInX + offset;
                            // Size is the icon size in dp (at least 1), taken from the
                            // control-center settings for modes 5 and 6 and from the session
                            // settings otherwise, converted by the paint host and capped at the
                            // paint view's height.
                            float size = Math.min(paintHost.dp(Math.max(1,
                                    (paintMode != 5 && paintMode != 6 ? paintModule.sessionSettings() : paintModule.controlCenterSettings()).icons.sizeDp())),
                                    paintView.getHeight());
                            // Lays the shape out into geometry.target at the paint host's anchor
                            // point; a false return means nothing is drawn from it this frame.
                            if (geometry.layout(paintHost,
                                    TransferGeometry.anchorX(paintHost, size, EasingUtil.resolveWidth(paintHost.contentWidth, size, true, paintHost.progress),
                                            rowLayout, aligned, ringOffset),
                                    TransferGeometry.anchorY(paintHost, size), size, geometry.target, host.stackState)) {
                                // The source matrix maps the paint host's canvas to the screen. A
                                // mode 5 paint host's canvas was shifted by its own rowShift, so
                                // the pre-translate repeats that shift in local coordinates first.
                                sourceMatrix.reset();
                                paintView.transformMatrixToGlobal(sourceMatrix);
                                sourceMatrix.preTranslate(paintMode == 5 ? paintHost.batteryPainter.rowShift : 0.0f, 0.0f);
                                // The host matrix does the same for this view, with this frame's
                                // shift.
                                hostMatrix.reset();
                                hostView.transformMatrixToGlobal(hostMatrix);
                                hostMatrix.preTranslate(shift, 0.0f);
                                // setConcat(inverse, source) applies the source matrix first and
                                // the inverse second, taking paint-host canvas coordinates to
                                // screen and then into this canvas. A matrix that cannot be
                                // inverted leaves the layout unresolved.
                                if (hostMatrix.invert(inverse)) {
                                    transform.setConcat(inverse, sourceMatrix);
                                    // The rects, point arrays and border width are rewritten in
                                    // place; mapRadius gives the mean radius after mapping, so a
                                    // scaled or skewed transform still yields a single stroke
                                    // width.
                                    transform.mapRect(batteryRect);
                                    transform.mapRect(ringRect);
                                    transform.mapRect(layerRect);
                                    if (layer.isValid) {
                                        transform.mapPoints(layer.outputPoints);
                                        transform.mapPoints(layer.basePoints);
                                        layer.borderWidth = transform.mapRadius(layer.borderWidth);
                                    }
                                    // Resolved only if both the battery rect and the ring rect are
                                    // still valid after mapping.
                                    resolved = ComposeHelpers.isValidRect(batteryRect) && ComposeHelpers.isValidRect(ringRect);
                                    geometry.laidOut = resolved;
                                } else {
                                    geometry.laidOut = false;
                                    resolved = false;
                                }
                            } else {
                                resolved = false;
                            }
                        }
                    }
                    // On success the pill takes the bounds. The contour is attached only when it
                    // is valid; otherwise it stays null from the reset.
                    if (resolved) {
                        pill.setBounds(batteryRect, ringRect);
                        if (layer.isValid) {
                            pill.contour = layer;
                            pill.contourBounds.set(layerRect);
                        }
                    }
                }
            }
            // Settles the display span left from the previous frame. A NaN end makes the
            // comparison false, so nothing changes.
            if (host.wasShownLast && !Float.isNaN(host.lastDisplayX)) {
                float displayEnd = host.lastDisplayY;
                float displayStart = host.lastDisplayX;
                if (displayEnd > displayStart) {
                    float span = displayEnd - displayStart;
                    float slide = host.slideOffset;
                    if (span > slide) {
                        // A slide offset of zero or less jumps straight to the span; otherwise the
                        // span, the current slide and 0.25 are passed to HashUtil.interpolate.
                        host.slideOffset = !(slide <= 0.0f) ? HashUtil.interpolate(span, slide, 0.25f, slide) : span;
                    } else if (slide > span) {
                        if (params.extendRight) {
                            host.lastDisplayY = displayStart + slide;
                        } else {
                            host.lastDisplayX = displayEnd - slide;
                        }
                    }
                }
            }
            // For row-aligned hosts the span is overwritten with the cellular slot's edges plus
            // the row offset, or NaN without a cellular slot. The widening above is therefore
            // replaced in the same frame, and only slideOffset carries that step forward.
            if (layout.rowAligned) {
                SlotKind cellular = SlotKind.CELLULAR;
                boolean hasCellular = layout.rowLayout.has(cellular);
                float cellularEnd = Float.NaN;
                float cellularStart;
                if (hasCellular) {
                    cellularStart = layout.rowLayout.leftOf(cellular) + layout.rowOffset - 0.0f;
                } else {
                    cellularStart = Float.NaN;
                }
                host.lastDisplayX = cellularStart;
                if (hasCellular) {
                    cellularEnd = layout.rowLayout.rightOf(cellular) + layout.rowOffset - 0.0f;
                }
                host.lastDisplayY = cellularEnd;
            }
            // The Wi-Fi row is drawn by the row painter when it is visible and drawn here, using
            // the alternate Y position when the style asks for it. Otherwise the body's layer 1
            // stands in, sliding from the Wi-Fi Y to the row Y.
            if (!rowRenderer.wifiHidden) {
                if (layout.showWifi && layout.drawWifiRow) {
                    rowRenderer.drawWifi(host, canvas, layout, params, params.useAlternate ? params.altWifiY : params.wifiY, rowRenderer.rowX);
                } else {
                    float rowX = rowRenderer.rowX;
                    drawBatteryBody(host, canvas, 1, rowX, params.wifiY, rowX, params.rowY, layout.size, params.morph, params.fade, layout.textColor);
                }
            }
            // The cellular layer starts 45.5/120 of the size below the row and rises to it.
            // Example: size 60 starts 22.75 below rowY.
            if (!rowRenderer.cellularHidden) {
                float rowX = rowRenderer.rowX;
                float cellularY = params.rowY;
                float cellularSize = layout.size;
                drawBatteryBody(host, canvas, 2, rowX, 45.5f * cellularSize / 120.0f + cellularY, rowX, cellularY, cellularSize,
                        params.morph, params.fade, layout.textColor);
            }
            ComposeHelpers.selectSettings(host).icons.style();
            // While the transfer is active, the pill uses the track's per-unit scale instead of
            // the style's scale.
            pill.scale = params.transferActive ? track.diagonalLength : params.pillScale;
            int textColor = layout.textColor;
            float rowY = params.rowY;
            float numberX = params.numberX;
            float numberY = params.numberY;
            float morph = host.transferOffset;
            float xProgress = params.xProgress;
            boolean forced = layout.forceSignal || params.signalForced;
            boolean shown = host.wasShownLast;
            // Labels are drawn only for a host that was shown last frame and has a transfer
            // offset, or that is forced to show the signal. The test is written as !(morph <= 0),
            // so a NaN offset also passes.
            if (shown && (!(morph <= 0.0f) || forced)) {
                float startX = host.lastDisplayX;
                float endX = host.lastDisplayY;
                IconStateCache transferState = host.transferState;
                // Both edges must be numbers; a row-aligned host without a cellular slot set them
                // to NaN above, which skips the labels.
                if (!Float.isNaN(startX) && !Float.isNaN(endX)) {
                    DeviceStatus state = module.state;
                    // While a transfer snapshot is active, its captured device state and dual-SIM
                    // flag replace the live ones, so the labels match the captured frame.
                    if (transferState.isActive()) {
                        state = transferState.host;
                    }
                    boolean dualSim = state.isDualSimReady();
                    if (transferState.isActive()) {
                        dualSim = transferState.dualSim;
                    }
                    String topLabel = host.resolveStackedLabel(state, true);
                    // The second label exists only for dual SIM.
                    String bottomLabel = dualSim ? host.resolveStackedLabel(state, false) : null;
                    boolean grouped = ComposeHelpers.selectSettings(host).icons.panelStyle.attr16;
                    boolean layered = ComposeHelpers.selectSettings(host).isLayered();
                    boolean leading = ComposeHelpers.selectSettings(host).icons.panelStyle.attr17;
                    Style iconStyle = LayoutHelper.pickStyle(grouped, layered, leading);
                    float density = hostView.getResources().getDisplayMetrics().density;
                    ControlCenterSettings session = module.sessionSettings();
                    float height;
                    // The transfer height follows the track scale; otherwise it is the session
                    // icon size clamped to the view height. size always takes the clamped session
                    // value.
                    if (params.transferActive) {
                        height = track.diagonalLength;
                    } else {
                        height = EasingUtil.clampToHeight(host.dp(session.icons.sizeDp()), hostView.getHeight());
                    }
                    float size = EasingUtil.clampToHeight(host.dp(module.sessionSettings().icons.sizeDp()), hostView.getHeight());
                    float dotRadius;
                    // For the capsule style, the dot radius comes from the capsule's text layout
                    // for this state. For other styles it is the density scale of the scale level,
                    // floored at 0.01 so the radius stays positive, times 4.9 times the height.
                    if (iconStyle == Style.CAPSULE) {
                        NetworkSignalDrawable capsule = module.capsuleRuler(module.sessionSettings());
                        ThumbLabel thumbLabel = capsule.styleRenderer;
                        thumbLabel.updateTextLayout(capsule, state);
                        dotRadius = NetworkSignalDrawable.DOT_RADIUS_BASE * capsule.scale * thumbLabel.computeHeight(capsule) * size;
                    } else {
                        dotRadius = Math.max(0.01f, DotMetrics.computeDensityScale(session.icons.scaleLevel())) * 4.9f * height;
                    }
                    boolean rtl = hostView.getLayoutDirection() == 1;
                    float inset;
                    // No inset while a relayout is pending (draw sets this flag for row-aligned
                    // hosts). Otherwise there is an inset only for a capsule in control-center
                    // modes, with dual SIM, left to right.
                    if (!host.pendingRelayout) {
                        float maxInset = 4.0f * density;
                        if (iconStyle == Style.CAPSULE && (hostMode == 5 || hostMode == 6) && dualSim && !rtl
                                && Float.isFinite(maxInset) && !(maxInset <= 0.0f)) {
                            // The inset grows with the eased, clamped morph, up to 4 dp. Example:
                            // density 2.75 allows at most 11 px.
                            inset = UtilityHelpers.smoothStep(UtilityHelpers.clamp01(morph)) * maxInset;
                        } else {
                            inset = 0.0f;
                        }
                    } else {
                        inset = 0.0f;
                    }
                    // The morph is bucketed (≥0.7, ≥0.43, ≥0.28, >0, else) and one log line is
                    // written per bucket change. Example: a morph of 0.5 falls in bucket 1. trim,
                    // move, row and bars are computed only for this log.
                    if (hostMode == 5 || hostMode == 6) {
                        float clamped = UtilityHelpers.clamp01(morph);
                        int bucket;
                        if (clamped >= 0.7f) {
                            bucket = 0;
                        } else if (clamped >= 0.43f) {
                            bucket = 1;
                        } else if (clamped >= 0.28f) {
                            bucket = 2;
                        } else if (clamped > 0.0f) {
                            bucket = 3;
                        } else {
                            bucket = 4;
                        }
                        if (host.lastState != bucket) {
                            host.lastState = bucket;
                            float signal = UtilityHelpers.smoothStep(morph);
                            Style labelStyle = module.controlCenterSettings().icons.style();
                            float trim = EasingUtil.remap(1.0f - UtilityHelpers.clamp01(signal), 0.0f, 0.3f);
                            float move = EasingUtil.easeMove(signal);
                            float row = EasingUtil.remap(1.0f - UtilityHelpers.clamp01(signal), 0.75f, 1.0f);
                            float bars = EasingUtil.remap(1.0f - UtilityHelpers.clamp01(signal), 0.75f, 1.0f);
                            StringBuilder builder = new StringBuilder("signalMotion host=");
                            builder.append(hostMode);
                            builder.append(" style=");
                            builder.append(labelStyle);
                            builder.append(" morph=");
                            LogFormat.appendPair(builder, morph, " xProgress=", xProgress, " signal=");
                            LogFormat.appendPair(builder, signal, " trim=", trim, " move=");
                            LogFormat.appendPair(builder, move, " row=", row, " bars=");
                            module.log(6, "Circular", builder.append(bars).append(" labels=true").toString());
                        }
                    }
                    // bubble and pill refer to the same host object, so configure sets up what
                    // pill.draw uses next.
                    BubbleLabelRenderer bubble = host.bubbleRenderer;
                    // Both edges shift left by the inset, so the label pair moves together.
                    float insetStart = startX - inset;
                    float insetEnd = endX - inset;
                    float duo = module.currentDuoWifiProgress();
                    int scaleLevel = session.icons.scaleLevel();
                    boolean controlRow = hostMode == 5 || hostMode == 6;
                    ControlCenterSettings selectedSettings = ComposeHelpers.selectSettings(host);
                    bubble.configure(insetStart, insetEnd, rowY, morph, xProgress, numberX, numberY, height, size, density, duo, dotRadius,
                            textColor, scaleLevel, rtl, !controlRow, iconStyle, host.resolveTransferPosition(selectedSettings.numberPosition()));
                    pill.draw(canvas, host.textMeasurer, module.capsuleRuler(module.sessionSettings()), host.headerSpec,
                            host.footerSpec, state, topLabel, bottomLabel);
                }
            }
            // The overlay takes the new layout only once the transfer has stopped morphing, in an
            // active control-center frame with a resolved layout.
            if (geometry.laidOut) {
                AnimationStateMachine transfer = layout.transfer;
                if (!transfer.isMorphing() && params.transferActive && layout.controlCenter) {
                    this.wifiPainter.update(module.capsuleRuler(module.sessionSettings()), host.textMeasurer, host.textCache,
                            module.state, geometry.index, geometry.position, params.numberX, params.numberY, track.diagonalLength,
                            layerRect, module.morphValue());
                }
            }
            // prepare must run before drawNumber, whose contour path draws what was prepared here.
            if (layer.isValid && params.transferActive && layout.controlCenter) {
                this.svgRenderer.prepare(module.capsuleRuler(module.sessionSettings()), host.textMeasurer, host.textCache,
                        module.state, geometry.index, geometry.position, params.numberX, params.numberY, track.diagonalLength,
                        layerRect.left, layerRect.top, layerRect.width(), layerRect.height(), module.morphValue());
                drawNumber(host, canvas);
            }
            // Only the host that draw marked as owner paints the battery shape; a lead host paints
            // the restore ring instead.
            if (layout.ownsBatteryShape) {
                if (layer.isValid) {
                    // The save count is restored in finally, so a failed section draw does not
                    // leave the canvas transformed.
                    int save = canvas.save();
                    try {
                        TextLayoutHolder sections = this.sectionRenderer;
                        ContourBuilder activeLayer = geometry.renderer;
                        int batteryLevel = module.state.batteryLevel;
                        int color = layout.textColor;
                        int tint = buildDrawFlags(host, color, ComposeHelpers.selectSettings(host));
                        sections.draw(canvas, activeLayer, batteryLevel, color, tint, layout.transfer.getAlpha());
                    } finally {
                        canvas.restoreToCount(save);
                    }
                }
                // Without a contour, the number takes drawNumber's ruler path. Together with the
                // call above, drawNumber runs at most once per paintBattery.
                if (!layer.isValid) {
                    drawNumber(host, canvas);
                }
                int color = layout.textColor;
                float minimum = layout.minimumSize;
                float wifiRight = rowRenderer.wifiRight;
                Rect clip = host.clipBounds;
                int[] location = host.windowLocation;
                TextLayoutSolver shape = host.dimens;
                // Everything below needs a resolved layout from this frame.
                if (geometry.laidOut) {
                    float originX = geometry.startX;
                    float originY = geometry.startY;
                    float unit = geometry.scale;
                    float batteryMinimum = geometry.sourceValue;
                    float batteryFrame = geometry.delta;
                    float collapse = geometry.baseline;
                    float shapeEndX = geometry.targetX;
                    float shapeEndY = geometry.targetY;
                    DisplayPosition position = geometry.position;
                    int drawMode = geometry.index;
                    AnimationStateMachine transferState = module.batteryTransferState();
                    ShapeStage previousStage = host.lastShapeStage;
                    ShapeStage stage = shape.phase;
                    // The stage is logged only when it changes from the last stage this host saw.
                    if (previousStage != stage) {
                        host.lastShapeStage = stage;
                        float stageControl = module.control;
                        float stageMorph = module.morphValue();
                        float stageWidth = shape.top;
                        float stageHeight = shape.bottom;
                        float stageCenterX = shape.center;
                        float stageCenterY = shape.offset;
                        StringBuilder builder = new StringBuilder("batteryShapeStage=");
                        builder.append(stage);
                        builder.append(" collapse=");
                        builder.append(collapse);
                        builder.append(" control=");
                        LogFormat.appendPair(builder, stageControl, " morph=", stageMorph, " size=");
                        LogFormat.appendPair(builder, stageWidth, "x", stageHeight, " centre=");
                        LogFormat.appendPair(builder, stageCenterX, ",", stageCenterY, " end=");
                        module.log(5, "Circular", builder.append(shapeEndX).append(",").append(shapeEndY).toString());
                    }
                    int tint = buildDrawFlags(host, color, ComposeHelpers.selectSettings(host));
                    // The full frame description is logged once per host, since nothing here
                    // clears shapeFrameLogged.
                    if (!host.shapeFrameLogged) {
                        host.shapeFrameLogged = true;
                        canvas.getClipBounds(clip);
                        hostView.getLocationOnScreen(location);
                        int viewWidth = hostView.getWidth();
                        int viewHeight = hostView.getHeight();
                        int screenX = location[0];
                        int screenY = location[1];
                        float shapeWidth = shape.top;
                        float shapeHeight = shape.bottom;
                        float centerX = shape.center;
                        float centerY = shape.offset;
                        ShapeStage currentStage = shape.phase;
                        int battery = module.state.batteryLevel;
                        String tintText = UtilityHelpers.toHexColorString(tint);
                        DeviceStatus deviceState = module.state;
                        boolean wifiKnown = deviceState.wifiSupported;
                        boolean showWifi = deviceState.isWifiReady();
                        int wifiLevel = module.state.wifiLevel;
                        float wifiScale = TransferGeometry.wifiScale(host, 1.0f);
                        int painterMask = host.painterMask;
                        DisplayPosition outside = DisplayPosition.OUTSIDE;
                        float numberTextSvg = position == outside ? 99.22f : 86.8175f;
                        float numberRendered = (position == outside ? 99.22f : 86.8175f) * shape.bottom / 94.2f;
                        int level = module.state.batteryLevel;
                        // The charged clip is reported as enabled only for levels 1 to 99.
                        boolean chargedClip = level > 0 && level < 100;
                        float clipRight = BatteryMetrics.chargedClipRight(level);
                        StringBuilder builder = HashUtil.startBuilder("batteryShapeFrame host=", hostMode, " view=", viewWidth, "x");
                        LogFormat.appendIntPair(builder, viewHeight, " screen=", screenX, ",");
                        builder.append(screenY);
                        builder.append(" clip=");
                        builder.append(clip);
                        builder.append(" origin=");
                        LogFormat.appendPair(builder, originX, ",", originY, " minimum=");
                        LogFormat.appendPair(builder, minimum, " batteryMinimum=", batteryMinimum, " batteryFrame=");
                        LogFormat.appendPair(builder, batteryFrame, " shape=", shapeWidth, "x");
                        LogFormat.appendPair(builder, shapeHeight, " center=", centerX, ",");
                        LogFormat.appendPair(builder, centerY, " end=", shapeEndX, ",");
                        builder.append(shapeEndY);
                        builder.append(" stage=");
                        builder.append(currentStage);
                        builder.append(" battery=");
                        builder.append(battery);
                        builder.append(" tint=");
                        builder.append(tintText);
                        builder.append(" number=");
                        builder.append(position);
                        builder.append(" wifiKnown=");
                        builder.append(wifiKnown);
                        builder.append(" showWifi=");
                        builder.append(showWifi);
                        builder.append(" wifiLevel=");
                        builder.append(wifiLevel);
                        builder.append(" wifiPaint=module wifiScale=");
                        LogFormat.appendPair(builder, wifiScale, " wifiRight=", wifiRight, " painterMask=");
                        module.log(4, "Circular",
                                builder.append(painterMask).append(" numberTextSvg=").append(numberTextSvg)
                                        .append(" numberRendered120=").append(numberRendered)
                                        .append(" body120=102.3744x53.1667 cornerRadiusSvg=38.0 bodyRightControlSvg=169.59248 chargedClipEnabled=")
                                        .append(chargedClip).append(" chargedClip=0.0,0.0-").append(clipRight)
                                        .append(",94.2 terminalSvg=187.10057,32.91325-198.44,61.286743 batteryStroke=none terminalStroke=none")
                                        .toString());
                    }
                    // The point stage is logged once, converting the local centre to screen space
                    // as centre × unit + origin + view location on screen.
                    if (shape.phase == ShapeStage.POINT && !host.pointFrameLogged) {
                        host.pointFrameLogged = true;
                        hostView.getLocationOnScreen(location);
                        float screenX = location[0];
                        float centerX = shape.center;
                        float screenY = location[1];
                        float pointScreenY = shape.offset * unit + originY + screenY;
                        float ringStartX = track.ctrlX;
                        float ringStartY = track.ctrlY;
                        float startLocalX = track.originX;
                        StringBuilder builder = new StringBuilder("batteryPointFrame host=");
                        builder.append(hostMode);
                        builder.append(" pointScreenX=");
                        builder.append(centerX * unit + originX + screenX);
                        builder.append(" pointScreenY=");
                        LogFormat.appendPair(builder, pointScreenY, " ringStartX=", ringStartX, " ringStartY=");
                        LogFormat.appendPair(builder, ringStartY, " centerX=", centerX, " startLocalX=");
                        LogFormat.appendPair(builder, startLocalX, " originX=", originX, " unit=");
                        module.log(4, "Circular", builder.append(unit).toString());
                    }
                    module.setFastChargeBadgeStatus("disabled");
                    float alpha = transferState.getAlpha();
                    int noLayer = -1;
                    int alphaSave;
                    // Below full alpha the shape draws into an alpha layer. Example: alpha 0.5
                    // gives Math.round(127.5) = 128. Otherwise −1 marks that no layer was saved.
                    if (alpha < 1.0f) {
                        alphaSave = canvas.saveLayerAlpha(null, Math.round(transferState.getAlpha() * 255.0f));
                    } else {
                        alphaSave = -1;
                    }
                    // When the overlay needs a layer, one bounded by the battery rect is saved, so
                    // the overlay composites with the shape drawn into it.
                    int wifiSave = wifiPainter.needsLayer() ? canvas.saveLayer(batteryRect, null) : noLayer;
                    int save = canvas.save();
                    try {
                        // Translating and then scaling puts the shape's origin at the layout
                        // origin, with one local unit equal to unit pixels.
                        canvas.translate(originX, originY);
                        canvas.scale(unit, unit);
                        module.markBatteryShapeDraw(hostMode);
                        TextCache painter = host.textCache;
                        NetworkSignalDrawable ruler = host.textMeasurer;
                        DeviceStatus deviceState = module.state;
                        TextLayoutSolver batteryShape = host.dimens;
                        // A hidden number from the overlay forces the HIDDEN position for this
                        // draw only.
                        if (wifiPainter.hideText) {
                            position = DisplayPosition.HIDDEN;
                        }
                        // Pill progress comes from the contour's morph factor. Without a contour,
                        // a morphing transfer uses the same eased curve as ringNumberAlpha, and
                        // anything else uses 1.
                        float progress = layer.isValid ? layer.morphFactor
                                : transferState.isMorphing() ? UtilityHelpers.smoothStep(UtilityHelpers.clamp01(module.morphValue()) / 0.18f) : 1.0f;
                        painter.drawPill(canvas, ruler, deviceState, batteryShape, position, drawMode, tint, progress, layer.isValid ? layer : null);
                    } finally {
                        // Restores run innermost first: the transform, then the overlay drawn into
                        // its layer, then the overlay layer, then the alpha layer. Each runs even
                        // if an earlier step throws.
                        canvas.restoreToCount(save);
                        try {
                            if (wifiPainter.needsLayer()) {
                                wifiPainter.drawOverlay(canvas, tint);
                            }
                        } finally {
                            if (wifiSave >= 0) {
                                canvas.restoreToCount(wifiSave);
                            }
                            if (alphaSave >= 0) {
                                canvas.restoreToCount(alphaSave);
                            }
                        }
                    }
                }
            } else if (layout.transferLead) {
                // A lead host draws the transfer ring at the ring point. The capsule style also
                // draws the ruler at that spot, at full alpha.
                drawTransferRing(host, canvas, layout.textColor, params.ringX, params.batteryY, layout.minimumSize);
                if (ComposeHelpers.selectSettings(host).icons.style() == Style.CAPSULE) {
                    NetworkSignalDrawable ruler = host.textMeasurer;
                    float ringX = params.ringX;
                    float batteryY = params.batteryY;
                    float minimum = layout.minimumSize;
                    DeviceStatus deviceState = module.state;
                    int color = layout.textColor;
                    boolean active = ComposeHelpers.selectSettings(host).isActive();
                    ruler.drawScaled(canvas, ringX, batteryY, minimum, deviceState, color, active, 55, 1.0f, Float.NaN);
                }
            }
            // An overlay that needed no layer is drawn here, after everything else.
            if (!wifiPainter.needsLayer()) {
                int color = layout.textColor;
                wifiPainter.drawOverlay(canvas, buildDrawFlags(host, color, ComposeHelpers.selectSettings(host)));
            }
            // finish is always called, with the live state and the session's active flag.
            wifiPainter.finish(canvas, module.state, layout.textColor, module.sessionSettings().isActive());
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so callers see the original throwable.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Draws the icon on its own. A lead host is start-aligned (mirrored for right to left) and
     * vertically centred through the helpers; any other host is centred in the view. The burn-in
     * offsets are added either way.
     */
    public final void drawStandalone(BatteryIslandHost host, Canvas canvas, int extraFlags) {
        View view = host.hostView;
        float width = view.getWidth();
        FrameState layout = this.layout;
        // Example: width 200, size 60 and burn-in 3 give (200 − 60)/2 + 3 = 73.
        float centeredX = (width - layout.size) / 2.0f + host.burnInOffsetX;
        float centeredY = (view.getHeight() - layout.size) / 2.0f + host.burnInOffsetY;
        boolean lead = layout.transferLead;
        float viewWidth = view.getWidth();
        float leadSize = layout.size;
        boolean rtl = view.getLayoutDirection() == 1;
        float offsetX = host.burnInOffsetX;
        float x = lead ? PositionHelpers.computeStartX(viewWidth, leadSize, rtl, offsetX) : centeredX;
        boolean leadY = layout.transferLead;
        float viewHeight = view.getHeight();
        float size = layout.size;
        float offsetY = host.burnInOffsetY;
        float y = leadY ? HashUtil.centerOffset(viewHeight, size, 2.0f, offsetY) : centeredY;
        // Base flags depend on lead, then eligibility; the caller's extra flags are ORed in below.
        int flags = layout.transferLead ? 257 : layout.transferEligible ? NetworkSignalDrawable.FLAG_SKIP_SHADOW | 1 : 7;
        NetworkSignalDrawable ruler = host.textMeasurer;
        DeviceStatus state = host.module.state;
        int color = layout.textColor;
        ControlCenterSettings settings = ComposeHelpers.selectSettings(host);
        // Ambient hosts always draw inactive, whatever the settings say.
        boolean active = settings.isActive() && !host.ambient;
        int drawFlags = flags | extraFlags;
        ruler.drawScaled(canvas, x, y, size, state, color, active, drawFlags, 1.0f, Float.NaN);
        // The lead ring is drawn over the ruler at the same point and size.
        if (layout.transferLead) {
            drawTransferRing(host, canvas, layout.textColor, x, y, layout.size);
        }
    }

    /**
     * Entry point for one frame of the host's draw. call.delegate holds the native draw chains
     * used in the full path. Throwables are rethrown unchanged.
     */
    public final void draw(BatteryIslandHost host, Canvas canvas, AnimationHost call) {
        try {
            BatteryIslandHost rowHost = host;
            RenderParams params = this.style;
            FrameState layout = this.layout;
            SignalAnimator signalAnimator = host.signalAnimator;
            IconStateCache transferState = host.transferState;
            View hostView = host.hostView;
            ModuleMain module = host.module;
            int hostMode = host.hostType;
            // Mode 5 shifts by the host shift times its transfer offset. Example: shift 40 with
            // offset 0.25 gives 10. transferOffset is read as last written, and this method
            // rewrites it only further down.
            this.rowShift = hostMode == 5 ? module.rowAlignHostShift() * host.transferOffset : 0.0f;
            // The host draws shifted by it, so a host stacked onto the primary's row lands on it.
            canvas.translate(this.rowShift, 0.0f);
            BatteryIslandHost primaryHost = module.preferredAttachedControlCenterHost();
            // A mode 5 host first updates its mode 6 primary's transfer, so the row values it
            // reads below are current.
            if (hostMode == 5 && primaryHost != null && primaryHost.hostType == 6) {
                primaryHost.updateTransfer();
            }
            ControlCenterSettings selected = ComposeHelpers.selectSettings(host);
            // The mask is rebuilt from zero each frame, and the skip flags below are ORed into it.
            host.painterMask = 0;
            NetworkSignalDrawable ruler = host.textMeasurer;
            IconSettings icons = selected.icons;
            DrawHelpers.applyIconSettings(ruler, icons, module.currentDuoWifiProgress());
            // Set after applyIconSettings, so 2.7 is the stroke in effect for this frame.
            ruler.defaultStroke = 2.7f;
            Field batteryText = module.batteryText;
            // The label is read reflectively from the host view. Anything that is not a TextView,
            // including null, gives −1, which is opaque white. Reflection failures propagate
            // through the catch below.
            Object batteryLabel = batteryText.get(hostView);
            int currentTextColor;
            if (batteryLabel instanceof TextView) {
                currentTextColor = ((TextView) batteryLabel).getCurrentTextColor();
            } else {
                currentTextColor = -1;
            }
            layout.textColor = currentTextColor;
            host.textColor = currentTextColor;
            // Modes 5 and 6 are the control-center hosts throughout this class.
            layout.controlCenter = hostMode == 5 || hostMode == 6;
            int[] location = host.windowLocation;
            MotionController motion = host.motion;
            if (hostMode == 6) {
                host.updateTransfer();
            }
            BatteryIslandHost attached = module.preferredAttachedControlCenterHost();
            layout.attachedHost = attached;
            DataSource attachedRow = attached == null ? null : attached.motion.snapshot();
            boolean primaryReady;
            // A primary is ready only with stacking on and an attached, different mode 6 host
            // whose view is attached and whose row snapshot is valid.
            if (module.stackedOn()) {
                BatteryIslandHost candidate = layout.attachedHost;
                primaryReady = candidate != null && candidate != host && candidate.hostType == 6
                        && layout.attachedHost.hostView.isAttachedToWindow() && attachedRow != null && attachedRow.valid;
            } else {
                primaryReady = false;
            }
            boolean attachedToWindow = hostView.isAttachedToWindow();
            // Only a mode 5 host whose own view is attached stacks onto the primary.
            boolean stacked = hostMode == 5 && primaryReady && attachedToWindow;
            layout.stackedOnPrimary = stacked;
            // A stacked host lays out against the primary's row; every other host uses its own
            // snapshot.
            layout.rowLayout = !stacked ? motion.snapshot() : attachedRow;
            boolean aligned;
            if (!layout.stackedOnPrimary) {
                boolean stackedOn = module.stackedOn();
                boolean rowValid = layout.rowLayout.valid;
                aligned = hostMode == 6 && stackedOn && rowValid;
            } else {
                aligned = true;
            }
            layout.rowAligned = aligned;
            float delta;
            // The screen-x distance from this view to the primary's, stored in the primary's
            // location array.
            if (layout.stackedOnPrimary && layout.attachedHost != null) {
                hostView.getLocationOnScreen(location);
                View attachedView = layout.attachedHost.hostView;
                attachedView.getLocationOnScreen(layout.attachedHost.windowLocation);
                delta = layout.attachedHost.windowLocation[0] - location[0];
            } else {
                delta = 0.0f;
            }
            float offset;
            if (layout.stackedOnPrimary) {
                float hostShift = module.rowAlignHostShift();
                // Subtracts the part of the row shift already applied, as paintBattery does for
                // the paint host.
                offset = delta - UtilityHelpers.clamp01(host.transferOffset) * hostShift;
            } else {
                offset = 0.0f;
            }
            layout.rowOffset = offset;
            if (layout.stackedOnPrimary) {
                rowHost = layout.attachedHost;
            }
            // A right-aligned row adds the row host's width minus the row's right edge.
            if (layout.rowAligned && rowHost.motion.isRightAligned()) {
                float currentOffset = layout.rowOffset;
                float rowHostWidth = rowHost.hostView.getWidth();
                layout.rowOffset = rowHostWidth - layout.rowLayout.rowRight + currentOffset;
            }
            boolean stackedOnPrimary = layout.stackedOnPrimary;
            // Row diagnostics cover mode 6 and unstacked mode 5 hosts.
            if (hostMode == 6 || hostMode == 5 && !stackedOnPrimary) {
                boolean stackedOn = module.stackedOn();
                boolean attachedNow = hostView.isAttachedToWindow();
                boolean rowValid = layout.rowLayout.valid;
                String reason;
                // The first failing condition in this order names the fallback reason; "none"
                // means the row is valid.
                if (!stackedOn) {
                    reason = "stacked-disabled";
                } else if (hostMode == 5 && !primaryReady) {
                    reason = "primary-unavailable";
                } else if (hostMode == 5 && !attachedNow) {
                    reason = "target-unavailable";
                } else if (rowValid) {
                    reason = "none";
                } else {
                    reason = "layout-invalid";
                }
                DataSource currentRow = layout.rowLayout;
                // An invalid row hashes with generation 0, so it logs again only when another
                // input or the reason changes.
                long generation = currentRow.valid ? currentRow.generation : 0L;
                Style frameStyle = icons.style();
                int batteryFlag = currentRow.valid && currentRow.has(SlotKind.BATTERY) ? 1 : 0;
                int wifiFlag = currentRow.valid && currentRow.has(SlotKind.WIFI) ? 1 : 0;
                int cellularFlag = currentRow.valid && currentRow.has(SlotKind.CELLULAR) ? 1 : 0;
                // Logs the row geometry only when any of its inputs change.
                long rowHash = (((((hostMode * 31L + generation) * 31L + frameStyle.ordinal()) * 31L + batteryFlag) * 31L + wifiFlag) * 31L
                        + cellularFlag) * 31L + reason.hashCode();
                if (rowHash != motion.lastRowHash) {
                    motion.lastRowHash = rowHash;
                    Style loggedStyle = icons.style();
                    DataSource snapshot = layout.rowLayout;
                    StringBuilder builder = new StringBuilder(256);
                    builder.append("controlCenterRow host=");
                    builder.append(hostMode);
                    builder.append(" style=");
                    builder.append(loggedStyle);
                    String message;
                    if (snapshot != null && snapshot.valid) {
                        builder.append(" generation=");
                        builder.append(snapshot.generation);
                        SlotKind battery = SlotKind.BATTERY;
                        EasingUtil.appendRect(builder, "batteryRect", snapshot, battery);
                        SlotKind wifi = SlotKind.WIFI;
                        EasingUtil.appendRect(builder, "wifiRect", snapshot, wifi);
                        SlotKind cellular = SlotKind.CELLULAR;
                        EasingUtil.appendRect(builder, "cellularRect", snapshot, cellular);
                        String missing = "nan";
                        StringBuilder gaps = builder.append(" batteryWifiGap=")
                                .append(snapshot.has(battery) && snapshot.has(wifi)
                                        ? EasingUtil.format(snapshot.leftOf(battery) - snapshot.rightOf(wifi)) : "nan")
                                .append(" wifiCellularGap=")
                                .append(snapshot.has(wifi) && snapshot.has(cellular)
                                        ? EasingUtil.format(snapshot.leftOf(wifi) - snapshot.rightOf(cellular)) : "nan");
                        // outerLeft measures from the row's left edge to the first present slot,
                        // checked in the order cellular, Wi-Fi, battery.
                        SlotKind[] order = {cellular, wifi, battery};
                        float outerLeft = Float.NaN;
                        for (SlotKind kind : order) {
                            if (snapshot.has(kind)) {
                                outerLeft = snapshot.leftOf(kind) - snapshot.rowLeft;
                                break;
                            }
                        }
                        float outerRight = snapshot.has(battery) ? snapshot.rowRight - snapshot.rightOf(battery) : Float.NaN;
                        message = gaps.append(" outerLeft=").append(EasingUtil.format(outerLeft)).append(" outerRight=")
                                .append(EasingUtil.format(outerRight)).append(" rowWidth=").append(EasingUtil.format(snapshot.rowWidth))
                                .append(" batteryRightAnchor=")
                                .append(snapshot.has(battery) ? EasingUtil.format(snapshot.rightOf(battery)) : missing)
                                .append(" fallbackReason=").append(reason).toString();
                    } else {
                        // An invalid snapshot logs a fixed placeholder line followed by the
                        // reason.
                        message = HashUtil.finishString(builder,
                                " generation=0 batteryRect=invalid wifiRect=invalid cellularRect=invalid batteryWifiGap=nan wifiCellularGap=nan outerLeft=nan outerRight=nan rowWidth=0 batteryRightAnchor=0 fallbackReason=",
                                reason);
                    }
                    module.log(5, "Circular", message);
                }
            }
            // paintBattery reads this to drop the label inset for row-aligned hosts.
            host.pendingRelayout = layout.rowAligned;
            // The icon size in dp (at least 1), capped at the view height, serves as both the size
            // and the minimum size; the ruler zoom is size/120.
            float size = Math.min(host.dp(Math.max(1, icons.sizeDp())), hostView.getHeight());
            layout.size = size;
            layout.minimumSize = size;
            ruler.setZoomFactor(size / 120.0f);
            layout.transfer = module.batteryTransferState();
            BatteryIslandHost paintHost = module.preferredBatteryPaintHost();
            boolean transferHostAvailable = module.transferHostAvailable(hostMode);
            boolean transferHostAttached = module.transferHostAttached(hostMode);
            if (hostMode == 5 || hostMode == 6) {
                // Control-center modes require the transfer host to be attached, not just
                // available, and the transfer to be enabled.
                transferHostAvailable = transferHostAttached && module.batteryTransfer.transferEnabled;
            }
            // Counts as transferring while the machine runs or the control value is above 0.0001.
            boolean transferring = layout.transfer.isRunning() || module.control > 0.0001f;
            boolean stackReady = module.stackedOn() && module.mode == 2 && module.state.batteryLevel >= 0
                    && module.state.batteryPresent() && module.state.signalsPresent() && selected.stackEnabled;
            // Eligibility needs a control-center host, a transfer in progress, a ready stack and
            // an available transfer host.
            layout.transferEligible = layout.controlCenter && transferring && stackReady && transferHostAvailable;
            AnimationStateMachine transfer = layout.transfer;
            float control = module.control;
            float morphValue = module.morphValue();
            RingPhase phase = transfer.phase;
            RingPhase waiting = RingPhase.WAITING_FOR_HANDOFF;
            // Handoff is awaited while in the waiting phase, with control and morph both at 0, and
            // host 0 available.
            layout.awaitingHandoff = phase == waiting && UiHelpers.isNearlyIdentical(control, morphValue) && module.transferHostAvailable(0);
            boolean owns;
            // Only a running transfer can grant ownership, and only to the preferred paint host,
            // while eligible, available and not awaiting a handoff.
            if (layout.transfer.isRunning()) {
                boolean eligible = layout.transferEligible;
                boolean sameHost = Comparisons.isSameHost(paintHost, host);
                boolean awaiting = layout.awaitingHandoff;
                owns = eligible && sameHost && transferHostAvailable && !awaiting;
            } else {
                owns = false;
            }
            layout.ownsBatteryShape = owns;
            boolean showWifi = module.state.isWifiReady();
            // While a transfer snapshot is active, its captured Wi-Fi visibility replaces the live
            // one.
            boolean wifiVisible = transferState.isActive() ? transferState.wifiVisible : showWifi;
            boolean rowAligned = layout.rowAligned;
            boolean hasWifi = layout.rowLayout.has(SlotKind.WIFI);
            // A row-aligned host shows Wi-Fi only if its row has a Wi-Fi slot.
            layout.showWifi = wifiVisible && (!rowAligned || hasWifi);
            Style rowStyle = icons.style();
            layout.splitStyle = icons.isSplit() && (rowStyle == Style.LAYERED || rowStyle == Style.GROUPED);
            icons.style();
            module.sessionSettings().icons.isSplit();
            boolean eligibleNow = layout.transferEligible;
            boolean wifiNow = layout.showWifi;
            boolean stackedWifi = eligibleNow && wifiNow;
            layout.stackedWifi = stackedWifi;
            int paintMode = paintHost == null ? -1 : paintHost.hostType;
            // This host paints rows if it is row aligned, is not a control-center host, or has the
            // same mode as the paint host (−1 when there is none).
            boolean paintsHere = layout.rowAligned || (hostMode != 5 && hostMode != 6) || hostMode == paintMode;
            boolean drawWifiRow = stackedWifi && (layout.controlCenter || !layout.splitStyle) && paintsHere;
            layout.drawWifiRow = drawWifiRow;
            // The row's module pass moves the Wi-Fi glyph out of the ring: the body leaves out its
            // own.
            host.painterMask |= drawWifiRow && !layout.splitStyle ? NetworkSignalDrawable.FLAG_SKIP_SHADOW | NetworkSignalDrawable.FLAG_SKIP_TEXT : 0;
            boolean inlineNumber = stackedWifi && !layout.controlCenter && layout.splitStyle && paintsHere;
            layout.inlineNumber = inlineNumber;
            // With neither a Wi-Fi row nor an inline number, lastMode is reset to −1.
            if (!drawWifiRow && !inlineNumber) {
                host.lastMode = -1;
            }
            boolean lead;
            // Only mode 0 can lead, while restoring or awaiting a handoff, and only with host 0
            // available.
            if (hostMode == 0) {
                lead = (layout.transfer.isRestoring() || layout.awaitingHandoff) && module.transferHostAvailable(0);
            } else {
                lead = false;
            }
            layout.transferLead = lead;
            // While the battery transfers, its shape is the ring turning into the battery, and lead
            // frames draw the restore ring on its own: the body's ring gives way to either.
            host.painterMask |= lead || layout.transferEligible && layout.transfer.isRunning() ? NetworkSignalDrawable.FLAG_SKIP_EXTRA : 0;
            // uptimeMillis is monotonic, so the hold is unaffected by wall-clock changes.
            boolean holding = module.nativeStatusIconHold.holdUntil > SystemClock.uptimeMillis();
            layout.holdingNative = holding;
            layout.holdingWithHost = holding && paintHost != null;
            Style holdStyle = icons.style();
            boolean running = layout.transfer.isRunning();
            boolean leadNow = layout.transferLead;
            boolean awaitingNow = layout.awaitingHandoff;
            float progress = host.progress;
            boolean morphing = leadNow || awaitingNow || running && UtilityHelpers.clamp01(progress) < 0.999f;
            boolean split = module.sessionSettings().icons.isSplit();
            if (morphing && split && holdStyle != Style.LAYERED) {
                Style grouped = Style.GROUPED;
            }
            boolean controlling = module.control > 0.0001f;
            Style signalStyle = icons.style();
            boolean controlCenter = layout.controlCenter;
            boolean leadSignal = layout.transferLead;
            boolean sessionHost = host.isSessionHost();
            // Signal labels are forced for a stacked capsule session host that is leading, or that
            // is in the control center while control is above 0.0001.
            layout.forceSignal = module.stackedOn() && signalStyle == Style.CAPSULE && sessionHost
                    && (leadSignal || controlCenter && controlling);
            if (layout.ownsBatteryShape) {
                module.markBatteryShapeOwner(hostMode);
            }
            boolean controlCenterTrack = layout.controlCenter;
            // A host stacked onto the primary morphs along the primary's track, as it lays out its row.
            int baseWidth = rowHost.contentWidth;
            // Control-center hosts size the track from the row host's content width and the morph
            // progress; other hosts use the content width as is.
            layout.trackWidth = controlCenterTrack ? EasingUtil.resolveWidth(baseWidth, layout.size, layout.transferEligible, host.progress) : baseWidth;
            OrientationTable burnIn = module.burnIn;
            // Burn-in offsets come from the orientation tables at the current step, scaled against
            // the room the view leaves for the icon, with the ambient flag passed through.
            host.burnInOffsetX = UiHelpers.computeScaledStep(OrientationTable.X_OFFSETS[burnIn.step],
                    UiHelpers.computeMinimumOffset(hostView.getWidth(), layout.size, icons.scaleLevel()), host.ambient);
            OrientationTable burnInY = module.burnIn;
            host.burnInOffsetY = UiHelpers.computeScaledStep(OrientationTable.Y_OFFSETS[burnInY.step],
                    UiHelpers.computeMaximumOffset(hostView.getHeight(), layout.size, icons.scaleLevel()), host.ambient);
            // While a transfer is active, the host draws only a static capsule at the start
            // position. Translating by −rowShift inside a saved state undoes the shift from the
            // top of draw. The offsets, mask and animation level are reset, then the method
            // returns.
            if (host.isTransferActive()) {
                NetworkSignalDrawable capsule = module.capsuleRuler(module.sessionSettings());
                float capsuleSize = Math.min(host.dp(module.sessionSettings().icons.sizeDp()), hostView.getHeight());
                float drawX = PositionHelpers.computeStartX(hostView.getWidth(), capsuleSize, hostView.getLayoutDirection() == 1, host.burnInOffsetX);
                float drawY = HashUtil.centerOffset(hostView.getHeight(), capsuleSize, 2.0f, host.burnInOffsetY);
                host.transferOffset = 0.0f;
                host.wasShownLast = false;
                host.painterMask = 0;
                capsule.setAnimationLevel(0.0f);
                int save = canvas.save();
                try {
                    canvas.translate(-this.rowShift, 0.0f);
                    capsule.drawStatic(canvas, drawX, drawY, capsuleSize, module.state, layout.textColor, module.sessionSettings().isActive());
                } finally {
                    canvas.restoreToCount(save);
                }
                recordPaintTime(host);
                return;
            }
            // A mode 0 host draws the layered ring whenever the ring has morph progress, then
            // carries on with the branches below.
            if (hostMode == 0) {
                AnimationStateMachine ringState = layout.transfer;
                if (ringState.morph.morphProgress > 0.0f) {
                    float drawX = PositionHelpers.computeStartX(hostView.getWidth(), layout.size, hostView.getLayoutDirection() == 1, host.burnInOffsetX);
                    float drawY = HashUtil.centerOffset(hostView.getHeight(), layout.size, 2.0f, host.burnInOffsetY);
                    SignalIconDrawer ringPainter = host.hostBinding;
                    OutlinePathGeometry ringGeometry = module.transferRingGeometry(module.state);
                    AnimationStateMachine machine = layout.transfer;
                    int batteryLevel = module.state.batteryLevel;
                    int color = layout.textColor;
                    ringPainter.drawLayered(canvas, ringGeometry, machine, batteryLevel, color,
                            buildDrawFlags(host, color, ComposeHelpers.selectSettings(host)), drawX, drawY, layout.size / 120.0f);
                }
            }
            boolean handoffControlCenter = layout.controlCenter;
            boolean handoffAvailable = module.transferHostAvailable(0);
            float handoffControl = module.control;
            float handoffMorph = module.morphValue();
            // In the control center with host 0 available and control matching morph, the signal
            // animator is cancelled and reset and the method returns. Nothing is drawn and no
            // paint time is recorded.
            if (handoffControlCenter && handoffAvailable && UiHelpers.isNearlyIdentical(handoffControl, handoffMorph)) {
                ((FrameAnimator) signalAnimator.transition.animator).cancel();
                signalAnimator.activeIndex = -1;
                signalAnimator.offset = 0.0f;
                signalAnimator.velocity = 0.0f;
                return;
            }
            boolean orphanControlCenter = layout.controlCenter;
            boolean orphanAvailable = module.transferHostAvailable(0);
            float orphanControl = module.control;
            float orphanMorph = module.morphValue();
            // With host 0 unavailable, the capsule is drawn alone on the track and then the method
            // returns.
            if (orphanControlCenter && !orphanAvailable && UiHelpers.isNearlyIdentical(orphanControl, orphanMorph)) {
                ViewMatrixMapper track = host.stackState;
                ControlCenterSettings session = module.sessionSettings();
                OutlinePathGeometry ringGeometry = module.transferRingGeometry(module.state);
                // The attached track is used only when the panel flag is off, for modes 5 and 6,
                // and when computeTransform, which receives rowShift, succeeds.
                boolean attachedTrack = !session.icons.panelStyle.attr14 && (hostMode == 5 || hostMode == 6)
                        && track.computeTransform(module.transferHost(0), ringGeometry, host, this.rowShift);
                float trackSize = Math.min(host.dp(session.icons.sizeDp()), hostView.getHeight());
                // The fallback start x subtracts rowShift to cancel the canvas shift from the top
                // of draw.
                float left = attachedTrack ? track.scaledX
                        : PositionHelpers.computeStartX(hostView.getWidth(), trackSize, hostView.getLayoutDirection() == 1, host.burnInOffsetX) - this.rowShift;
                float top;
                float scaleX;
                float scaleY;
                if (attachedTrack) {
                    top = track.scaledY;
                    scaleX = track.arcLength;
                    scaleY = track.diagonalLength;
                } else {
                    top = HashUtil.centerOffset(hostView.getHeight(), trackSize, 2.0f, host.burnInOffsetY);
                    // The fallback scale is uniform: size/120, for example 60/120 = 0.5.
                    scaleX = trackSize / 120.0f;
                    scaleY = scaleX;
                }
                RingPhase currentPhase = layout.transfer.phase;
                // The ring is drawn on top while waiting, on the lower-left path, or while
                // restoring; the capsule then skips its own ring.
                boolean withRing = currentPhase == waiting || currentPhase == RingPhase.PATH_TO_LOWER_LEFT || layout.transfer.isRestoring();
                NetworkSignalDrawable capsule = module.capsuleRuler(module.sessionSettings());
                float zoom = attachedTrack ? capsule.zoomFactor : scaleY;
                host.transferOffset = 0.0f;
                host.wasShownLast = false;
                host.painterMask = 0;
                ((FrameAnimator) signalAnimator.transition.animator).cancel();
                signalAnimator.activeIndex = -1;
                signalAnimator.offset = 0.0f;
                signalAnimator.velocity = 0.0f;
                capsule.setAnimationLevel(0.0f);
                int save = canvas.save();
                try {
                    // After translate and scale, the capsule draws at the origin at size 120, and
                    // the ring at scale 1, in the same unit space.
                    canvas.translate(left, top);
                    canvas.scale(scaleX, scaleY);
                    capsule.drawSafely(canvas, 0.0f, 0.0f, 120.0f, module.state, layout.textColor, session.isActive(),
                            7 | (withRing ? NetworkSignalDrawable.FLAG_SKIP_EXTRA : 0), 1.0f, zoom);
                    if (withRing) {
                        SignalIconDrawer ringPainter = host.hostBinding;
                        AnimationStateMachine machine = layout.transfer;
                        int batteryLevel = module.state.batteryLevel;
                        int color = layout.textColor;
                        ringPainter.drawBatteryState(canvas, ringGeometry, machine, batteryLevel, color, buildDrawFlags(host, color, session),
                                0.0f, 0.0f, 1.0f);
                    }
                } finally {
                    canvas.restoreToCount(save);
                }
                recordPaintTime(host);
                return;
            }
            float currentControl = module.control;
            boolean transferRunning = layout.transfer.isRunning();
            boolean transferLead = layout.transferLead;
            // Modes 0 and 1 draw nothing, and record no paint time, while not leading with control
            // above 0.25 or a running transfer.
            if (!transferLead && ((hostMode == 0 || hostMode == 1) && currentControl > 0.25f
                    || (hostMode == 0 || hostMode == 1) && transferRunning)) {
                return;
            }
            // A leading host with control above 0.0001 and a paint host draws standalone with
            // extra flags 472.
            if (transferLead && module.control > 0.0001f && module.preferredBatteryPaintHost() != null) {
                drawStandalone(host, canvas, 472);
                recordPaintTime(host);
                return;
            }
            // While the battery transfers, the row spreads with the panel: the signal animator
            // follows the morph, and its offset is the host's transfer offset.
            signalAnimator.offset = layout.transferEligible ? module.morphValue() : 0.0f;
            // Stored so the next frame's rowShift and label checks use it.
            host.transferOffset = signalAnimator.offset;
            host.wasShownLast = layout.transferEligible;
            boolean ambient = host.ambient;
            boolean overlay = host.merged;
            boolean forceSignal = layout.forceSignal;
            // The full path needs a non-ambient host that is merged or forced to show the signal;
            // any other frame reaches the standalone draw at the end.
            if (!ambient && (overlay || forceSignal)) {
                // Must run before any position below is read.
                params.update(host, layout);
                float startX = params.startX;
                float rowY = params.rowY;
                float endX = params.endX;
                float bodySize = layout.size;
                float morph = params.morph;
                boolean leadBody = layout.transferLead;
                float fade = params.fade;
                // While the battery transfers, the body's number gives way to the shape's, as
                // drawNumber's does.
                fade *= params.transferActive ? ringNumberAlpha(module) : 1.0f;
                // A lead host always draws the body at full alpha.
                drawBatteryBody(host, canvas, 0, startX, rowY, endX, rowY, bodySize, morph, leadBody ? 1.0f : UtilityHelpers.clamp01(fade),
                        layout.textColor);
                float ringX = params.ringX;
                float ringInset = module.capsuleRuler(module.sessionSettings()).ringInset(module.state);
                float capsuleLabelX = EasingUtil.clampToHeight(host.dp(module.sessionSettings().icons.sizeDp()), hostView.getHeight()) * ringInset + ringX;
                Style labelStyle = (hostMode != 5 && hostMode != 6 ? module.sessionSettings() : module.controlCenterSettings()).icons.style();
                float start = params.startX;
                // Example: a non-capsule style with a finite startX uses startX. A capsule with a
                // finite label x, or a non-finite startX, uses the capsule label x. The alternate
                // position overrides both.
                params.labelX = (labelStyle != Style.CAPSULE || !Float.isFinite(capsuleLabelX)) && Float.isFinite(start) ? start : capsuleLabelX;
                if (params.useAlternate) {
                    params.labelX = params.altLabelX;
                }
                boolean eligibleNative = layout.transferEligible;
                float nativeAlpha = params.nativeAlpha;
                // The native draw runs only when this host is not eligible, the native alpha is
                // visible, and no host is holding the native icon.
                if (!eligibleNative && EasingUtil.hasAlpha(nativeAlpha) && !layout.holdingWithHost) {
                    float alpha = params.nativeAlpha;
                    // Example: startX 200, track width 80, targetX 300 and morph 0.5 give
                    // lerp(160, 300, 0.5) = 230.
                    float shift = UtilityHelpers.lerp(params.startX - layout.trackWidth / 2.0f, params.targetX, params.morph);
                    float layerWidth = params.layerWidth;
                    float layerHeight = params.layerHeight;
                    int layerSave;
                    // A layer with alpha is used only below 0.999; otherwise a plain save gives
                    // the same restore.
                    if (EasingUtil.hasAlpha(alpha) && alpha < 0.999f) {
                        layerSave = canvas.saveLayerAlpha(0.0f, 0.0f, layerWidth, layerHeight, Math.round(alpha * 255.0f));
                    } else {
                        layerSave = canvas.save();
                    }
                    // The bypass flag is true only for the duration of the chain call and is
                    // restored to its earlier value even if the call throws.
                    boolean bypass = module.bypass;
                    Throwable failure = null;
                    try {
                        canvas.translate(shift, 0.0f);
                        module.bypass = true;
                        // The last chain in the delegate's list is proceeded; an empty list or a
                        // non-chain item raises IllegalStateException.
                        HookChain chains = ((BatteryIslandHost) call.delegate).drawChains;
                        int count = chains.size;
                        Object chain;
                        if (count == 0) {
                            chain = null;
                        } else {
                            chain = ((Object[]) chains.items)[count - 1];
                        }
                        if (!(chain instanceof XposedInterface.Chain)) {
                            throw new IllegalStateException("Missing native draw chain");
                        }
                        ((XposedInterface.Chain) chain).proceed();
                    } catch (Throwable thrown) {
                        // The failure is passed to the layer restore in finally, then rethrown.
                        failure = thrown;
                        throw thrown;
                    } finally {
                        module.bypass = bypass;
                        LayerUtils.restoreLayer(canvas, layerSave, failure);
                    }
                }
                // The row layout must come before paintBattery, which reads the row painter's
                // results.
                this.ringPainter.layout(host, canvas, this, this.layout, this.style);
                paintBattery(host, canvas);
                if (params.measureLabel) {
                    float batteryX = params.batteryX;
                    float minimum = layout.minimumSize;
                    int[] screen = transferState.location;
                    BatteryIslandHost owner = transferState.owner;
                    // dirty is cleared first, so a failure below is not retried until it is set
                    // again.
                    if (transferState.dirty) {
                        transferState.dirty = false;
                        ModuleMain ownerModule = owner.module;
                        NetworkSignalDrawable ownerRuler = owner.textMeasurer;
                        TextCache painter = owner.textCache;
                        View ownerView = owner.hostView;
                        DisplayPosition position = ownerModule.sessionSettings().numberPosition();
                        float numberSize = owner.dp(ownerModule.sessionSettings().icons.numberSizeDp());
                        float textHeight = LabelMetrics.textHeight(numberSize);
                        float inset = LabelMetrics.inset(numberSize);
                        // The label's start x is worked out from the battery point, the minimum
                        // size, the number text metrics and the position.
                        float labelStart = LabelMetrics.startX(batteryX, minimum, inset, textHeight, position,
                                ownerView.getResources().getDisplayMetrics().density);
                        String[] labels = NetworkSignalDrawable.NUMBER_LABELS;
                        // The level is clamped to 0..100, the index range this code reads from the
                        // label table.
                        String text = labels[Math.max(0, Math.min(100, ownerModule.state.batteryLevel))];
                        float measureText;
                        // For an outside number, the start moves by the widest of the "100" label
                        // and "0" widths minus this level's width, scaled by textHeight/120.
                        if (position == DisplayPosition.OUTSIDE) {
                            painter.configureTextPaint(ownerRuler);
                            measureText = painter.textPaint.measureText(text);
                            DeviceStatus ownerState = ownerModule.state;
                            int level = ownerState.batteryLevel;
                            painter.configureTextPaint(ownerRuler);
                            Paint numberPaint = painter.textPaint;
                            labelStart += (LabelMetrics.widest(numberPaint.measureText(labels[100]), numberPaint.measureText("0"))
                                    - painter.measureTextWidth(ownerRuler, level)) * textHeight / 120.0f;
                        } else {
                            measureText = 0.0f;
                        }
                        // Right to left, the start moves left by the minimum size minus the inset.
                        if (ownerView.getLayoutDirection() == 1) {
                            labelStart -= minimum - inset;
                        }
                        float labelWidth = GeometryHelpers.labelWidth(numberSize, position, measureText);
                        // Fills keyframe slot 0 with this label's start, end and width.
                        transferState.present[0] = true;
                        transferState.starts[0] = labelStart;
                        transferState.ends[0] = labelStart + labelWidth;
                        transferState.widths[0] = labelWidth;
                        ownerView.getLocationOnScreen(screen);
                        long token;
                        try {
                            // If no state key can be computed, the pending state is reset, the
                            // sentinel is stored, the paint time is recorded and the method
                            // returns.
                            token = transferState.computeStateKey(false);
                        } catch (Exception e) {
                            transferState.pendingState.reset();
                            transferState.lastKey = Integer.MIN_VALUE;
                            recordPaintTime(host);
                            return;
                        }
                        // A successful keyframe update stores the owner view's screen x; any
                        // failure stores the MIN_VALUE sentinel.
                        if (transferState.pendingState.setKeyframes(transferState.present, transferState.starts, transferState.ends,
                                transferState.widths, token)) {
                            transferState.lastKey = screen[0];
                        } else {
                            transferState.lastKey = Integer.MIN_VALUE;
                        }
                    }
                }
                recordPaintTime(host);
                return;
            }
            // Reached when the host is ambient, or neither merged nor forced.
            drawStandalone(host, canvas, 0);
            recordPaintTime(host);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked throwables (such as from the native draw chain) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // method never returns; its return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
