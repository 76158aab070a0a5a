/*
 * Draws one status-bar icon row and interpolates its Wi-Fi and mobile icons between the row cursor
 * and their laid-out places as layout progress runs from 0 to 1. layout copies frame and render
 * parameters into rowState and rowLayout, then calls drawRow. drawRow walks the visible children
 * from last to first, places each by padding and spacing, draws the Wi-Fi and mobile bodies at
 * most once per pass, and redraws the stock views with an eased offset. drawWifiIcon leaves the
 * glyph's right edge in lastDisplayEdge, which layout and drawWifi publish as wifiRight.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import com.elvetor.circular.hook.runtime.ModuleMain;


import java.lang.reflect.Field;
import java.util.ArrayList;

public final class StatusBarRowRenderer {
    /**
     * Scratch matrices and points reused by every drawWifiIcon call.
     */
    public final MatrixScratch matrices = new MatrixScratch();
    public final RowState rowState = new RowState();
    public final RowLayout rowLayout = new RowLayout();
    /**
     * The row start handed to the renderer after layout. It equals params.startX, because drawRow
     * advances a local cursor and never moves layout.cursorX.
     */
    public float rowX;
    /**
     * Right edge of the drawn Wi-Fi glyph, or NaN when no glyph was drawn in the pass.
     */
    public float wifiRight;
    public boolean wifiHidden;
    public boolean cellularHidden;
    /**
     * Copied from the painter in each drawRow. It is applied as an extra x shift to this host's
     * global matrix when mapping the floating Wi-Fi slot.
     */
    public float rowShift;
    /**
     * Per-pass flags, reset at the start of drawRow, that keep the Wi-Fi and mobile bodies from
     * being drawn twice in one pass.
     */
    public boolean wifiDrawn;
    public boolean mobileDrawn;
    public float lastPivot;
    /**
     * Set to NaN at the start of drawRow, and to the glyph's right edge by drawWifiIcon.
     */
    public float lastDisplayEdge;

    /**
     * Sets up this frame's row from the renderer's frame and parameters and draws it. Afterwards
     * rowX, wifiRight and the hidden flags tell the renderer where the battery bodies go.
     */
    public final void layout(BatteryIslandHost host, Canvas canvas, Renderer renderer, FrameState frame, RenderParams params) throws IllegalAccessException {
        ModuleMain module = host.module;
        View view = host.hostView;
        RowState rowState = this.rowState;
        RowLayout layout = this.rowLayout;
        BatteryIslandHost attached = frame.attachedHost;
        rowState.iconHeight = frame.size;
        rowState.color = frame.textColor;
        rowState.baseVisible = frame.showWifi;
        rowState.ringEnabled = frame.drawWifiRow;
        // Wi-Fi joins the ring only when it is shown and the style is not split. The same flag
        // makes the row skip the stock Wi-Fi view through skipWifiView.
        rowState.wifiInRing = frame.showWifi && !frame.splitStyle;
        rowState.owner = frame.ownsBatteryShape;
        rowState.suppressed = host.detached || !host.drawing;
        // The negated comparison counts a NaN fade as hidden, as well as zero or negative fades.
        rowState.hidden = !(params.fade > 0.0F);
        // The row's stock views are drawn only while the battery transfers: with no transfer (one
        // SIM) they stay the stock row's, as does the battery.
        rowState.skipViews = !frame.rowAligned || !frame.transferEligible;
        rowState.skipWifiView = rowState.wifiInRing;
        // A control-center row places its Wi-Fi at the attached row's slot, host 6 at its own.
        rowState.floating = frame.controlCenter && attached != null;
        rowState.floatingController = attached;
        // Slot positions come from the attached host when there is one, otherwise from this host's
        // own motion state.
        rowState.slots = (attached != null ? attached : host).motion.iconState;
        rowState.rowTranslation = frame.rowOffset;
        rowState.startInset = view.getPaddingStart();
        rowState.clearance = frame.minimumSize;
        // A floating row never takes the module edge; a non-floating row takes it when the frame
        // forces the signal.
        rowState.useModuleEdge = !rowState.floating && frame.forceSignal;
        // True in RTL, where drawRow starts at the start inset and moves right. In LTR it starts
        // at width minus the inset and moves left.
        layout.startFromLeft = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        layout.width = view.getWidth();
        layout.height = view.getHeight();
        layout.top = params.rowY;
        layout.cursorX = params.startX;
        layout.originX = params.ringX;
        layout.offsetX = params.batteryX;
        layout.offsetY = params.batteryY;
        layout.pivot = params.targetX;
        layout.progress = params.xProgress;
        layout.alpha = params.nativeAlpha;
        layout.accent = params.fade;
        layout.pinned = params.useAlternate;
        layout.pinnedY = params.altWifiY;
        layout.stacked = module.stackedOn();
        // Span recording into the transfer cache follows whether that cache is visible this frame.
        layout.recordBounds = host.transferState.visible;
        drawRow(host, canvas, host.batteryPainter, rowState, layout);
        rowX = layout.cursorX;
        // NaN unless drawRow drew the Wi-Fi glyph, since drawRow resets lastDisplayEdge before
        // placing children.
        wifiRight = lastDisplayEdge;
        // A body that the row pass drew is not drawn again.
        wifiHidden = wifiDrawn || !frame.showWifi;
        // Cellular is also hidden when the module state reports no signals.
        cellularHidden = mobileDrawn || !module.state.signalsPresent();
    }

    /**
     * Draws the wifi part at center when the row pass that layout ran did not: the ring at iconY
     * (owner row only, wifiRight then follows its edge) while wifi sits in the ring, else the
     * layer 1 body moving from wifiY up to the row.
     */
    public final void drawWifi(BatteryIslandHost host, Canvas canvas, FrameState frame, RenderParams params, float iconY, float center) {
        // wifiDrawn carries over from the last drawRow pass and is set below, so a second call in
        // the same frame draws nothing.
        if (wifiDrawn) {
            return;
        }
        if (!rowState.wifiInRing) {
            // Outside the ring, the layer 1 body eases from (center, wifiY) to (center, rowY) by
            // params.morph.
            Renderer.drawBatteryBody(host, canvas, 1, center, params.wifiY, center, params.rowY, frame.size, params.morph, params.fade, frame.textColor);
        } else if (rowState.owner) {
            drawWifiIcon(host, canvas, rowState, rowLayout, iconY, center);
            wifiRight = lastDisplayEdge;
        }
        wifiDrawn = true;
    }

    /**
     * Lays out the host's visible children. In order it draws the base ring slot, the Wi-Fi and
     * mobile bodies, and the redrawn stock views. Icon spacing and each view's subscription id are
     * read by reflection, hence IllegalAccessException.
     */
    public final void drawRow(BatteryIslandHost controller, Canvas canvas, Renderer painter, RowState rowState, RowLayout layout) throws IllegalAccessException {
        ArrayList children = controller.visibleChildren;
        NetworkSignalDrawable ruler = controller.textMeasurer;
        View host = controller.hostView;
        this.rowShift = painter.rowShift;
        ModuleMain module = controller.module;
        Field spacingField = module.spacingField;
        // Spacing between icons is read by reflection from the host's icon container and added
        // between neighbours.
        int spacing = spacingField.getInt(controller.iconContainer);
        float cursor = layout.startFromLeft ? rowState.startInset : layout.width - rowState.startInset;
        int mode = controller.hostType;
        float mobileY;
        // Hosts 5 and 6 check capsule use against control-center settings, all other hosts against
        // session settings. Both branches store mobileY in the layout for the loop below.
        if ((mode != 5 && mode != 6 ? module.sessionSettings() : module.controlCenterSettings()).usesCapsule()) {
            float size = Math.min(controller.dp(module.sessionSettings().icons.sizeDp()), host.getHeight());
            float top = layout.top;
            float offset = module.capsuleRuler(module.sessionSettings()).getRingOffset(1, module.state) - 60.0F;
            // Capsule rows scale the ring offset about 60 by icon size over host height. For
            // example, size 24 in a 48 high host with offset 80 puts mobileY 10 below top.
            mobileY = NetworkMonitor.safeRatio(size, host.getHeight()) * offset + top;
            layout.mobileY = mobileY;
        } else {
            // Other rows treat the offset as a position in a 120-unit icon box centred at 60.
            // Offset 72 with icon height 60 gives top plus 6.
            mobileY = layout.top + (ruler.getRingOffset(1, module.state) - 60.0F) * rowState.iconHeight / 120.0F;
            layout.mobileY = mobileY;
        }
        // The base ring slot is drawn only when the ring is on, Wi-Fi sits in it, and the base is
        // visible. The row must also be neither suppressed nor hidden.
        if (rowState.ringEnabled && rowState.wifiInRing && rowState.baseVisible) {
            boolean suppressed = rowState.suppressed;
            boolean hidden = rowState.hidden;
            if (!suppressed && !hidden) {
                IconSlot slot = controller.iconSlot;
                int color = rowState.color;
                float originX = layout.originX;
                float height = rowState.iconHeight;
                float offsetX = layout.offsetX;
                float offsetY = layout.offsetY;
                float progress = layout.progress;
                boolean stacked = layout.stacked;
                // Resets the slot state that drawWifiIcon sets for hosts 5 and 6, so the base slot
                // draws in row mode at full alpha.
                slot.moduleMode = false;
                slot.alphaScale = 1.0F;
                ControlCenterSettings settings = module.sessionSettings();
                float unit = NetworkMonitor.safeRatio(controller.dp(settings.icons.sizeDp()), host.getHeight());
                // Radius scales with icon height over the 120-unit box and is never below zero;
                // height 60 with layoutScale 1.2 gives 0.6.
                float radius = Math.max(0.0F, height / 120.0F) * ruler.layoutScale;
                // scalePercent is a percentage of unit, so 100 percent with unit 0.5 gives 0.5.
                float scale = settings.icons.scalePercent() * unit / 100.0F;
                ruler.getRingOffset(1, module.state);
                // Dual-SIM lifts the ring centre by 2 of the 120 units.
                float lift = module.state.isDualSimReady() ? 2.0F : 0.0F;
                float centerBase = height / 2.0F + originX;
                float centerX = ruler.getInsetX(ruler.getLabelMode(module.state)) * height / 120.0F + centerBase;
                float ringWidth = ruler.getScaledHalfWidth(1.0F) * 2.0F;
                float ringHeight = ruler.getScaledHeight(1.0F) * 2.0F;
                float centerY = mobileY - lift * height / 120.0F;
                NetworkSignalDrawable capsule = module.capsuleRuler(module.sessionSettings());
                float iconX = capsule.getContentCenterX(module.state) * unit + offsetX;
                float labelY = capsule.getContentCenterY(module.state) * unit + offsetY;
                // The measurer gets the same transform the slot is drawn with, before the draw.
                slot.measurer.updateTransform(centerX, centerY, radius, iconX, labelY, scale, ringWidth, ringHeight, progress, stacked);
                slot.draw(controller, canvas, color, centerX, centerY, radius, iconX, labelY, scale, ringWidth, ringHeight, progress, stacked, "base");
            }
        }
        // Per-pass state is reset here, so a pass that places no Wi-Fi child leaves the edge NaN
        // and both bodies undrawn.
        this.lastDisplayEdge = Float.NaN;
        this.wifiDrawn = false;
        this.mobileDrawn = false;
        this.lastPivot = layout.pivot;
        // The kind-2 views' span below is this pass's, not widened by the last frame's cellular
        // slot: held, the slide that the renderer eases toward it settles.
        controller.lastDisplayX = Float.NaN;
        controller.lastDisplayY = Float.NaN;
        int index = children.size() - 1;
        if (index >= 0) {
            // Children are laid out from the last one towards the first.
            while (true) {
                int next = index - 1;
                View view = (View) children.get(index);
                float width = view.getMeasuredWidth();
                // A recorded display override replaces the measured width for placement.
                Float override = (Float) controller.displayOverrides.get(view);
                if (override != null) {
                    width = override;
                }
                float left;
                // LTR example: width 1080 and inset 20 start the cursor at 1060. A 40 wide view
                // with end padding 4, start padding 2 and spacing 6 gets left 1016 and moves the
                // cursor to 1008.
                if (layout.startFromLeft) {
                    left = cursor + view.getPaddingEnd();
                    cursor = left + width + view.getPaddingStart() + spacing;
                } else {
                    left = cursor - view.getPaddingEnd() - width;
                    cursor = left - view.getPaddingStart() - spacing;
                }
                int kind;
                // Only a view of the stock Wi-Fi view class counts as kind 1; every other child is
                // kind 2.
                if ("com.android.systemui.statusbar.pipeline.wifi.ui.view.ModernStatusBarWifiView"
                        .equals(view.getClass().getName())) {
                    kind = 1;
                } else {
                    kind = 2;
                }
                float iconY;
                if (kind == 2) {
                    // Kind 2 views sit 45.5 of the 120 units below top. Kind 1 uses the pinned y
                    // when pinned, otherwise mobileY.
                    iconY = rowState.iconHeight * 45.5F / 120.0F + layout.top;
                } else if (layout.pinned) {
                    iconY = layout.pinnedY;
                } else {
                    iconY = layout.mobileY;
                }
                float half = width / 2.0F;
                float center = left + half;
                if (kind == 2) {
                    // While the host was shown last frame, kind 2 spans are merged: lastDisplayX
                    // keeps the smallest left and lastDisplayY the largest right.
                    if (controller.wasShownLast) {
                        float right = left + width;
                        controller.lastDisplayX = Float.isNaN(controller.lastDisplayX) ? left : Math.min(controller.lastDisplayX, left);
                        if (!Float.isNaN(controller.lastDisplayY)) {
                            right = Math.max(controller.lastDisplayY, right);
                        }
                        controller.lastDisplayY = right;
                    }
                    if (layout.recordBounds) {
                        float right = width + left;
                        IconStateCache cache = controller.transferState;
                        float[] ends = cache.ends;
                        float[] starts = cache.starts;
                        // Only finite, non-empty spans are recorded. The first one sets slot 2 of
                        // the cache, later ones widen it to their union, and the width is
                        // recomputed.
                        if (cache.visible && Float.isFinite(left) && Float.isFinite(right) && !(right <= left)) {
                            SlotKind slotType = SlotKind.BATTERY;
                            boolean[] present = cache.present;
                            if (!present[2]) {
                                present[2] = true;
                                starts[2] = left;
                                ends[2] = right;
                            } else {
                                starts[2] = Math.min(starts[2], left);
                                ends[2] = Math.max(ends[2], right);
                            }
                            cache.widths[2] = ends[2] - starts[2];
                        }
                    }
                }
                // The Wi-Fi glyph is drawn at the first kind 1 child, and only by the owner row
                // while Wi-Fi is in the ring.
                if (kind == 1 && rowState.wifiInRing && !this.wifiDrawn && rowState.owner) {
                    drawWifiIcon(controller, canvas, rowState, layout, iconY, center);
                    this.wifiDrawn = true;
                } else if (kind == 2 && !this.mobileDrawn) {
                    Field mobileSubId = module.mobileSubId;
                    // Bodies go with the kind 2 view whose subscription id, read by reflection,
                    // equals the state's networkLevel. Other kind 2 views get no body.
                    if (mobileSubId.getInt(view) == module.state.networkLevel) {
                        // Outside the ring, the Wi-Fi body is drawn here, just before the mobile
                        // body and at the same centre.
                        if (!rowState.wifiInRing && !this.wifiDrawn) {
                            Renderer.drawBatteryBody(controller, canvas, 1, layout.cursorX, layout.mobileY, center, layout.top, rowState.iconHeight, layout.progress, layout.accent, rowState.color);
                            this.wifiDrawn = true;
                        }
                        Renderer.drawBatteryBody(controller, canvas, kind, layout.cursorX, iconY, center, layout.top, rowState.iconHeight, layout.progress, layout.accent, rowState.color);
                        this.mobileDrawn = true;
                    }
                }
                // A kind 1 view is skipped when the stock Wi-Fi view is to be skipped or the row
                // floats; other kinds are not skipped here.
                int skipView = !rowState.skipWifiView && !rowState.floating || kind != 1 ? 0 : 1;
                float alpha = layout.alpha;
                // The stock view is redrawn only with positive alpha and when views are not
                // skipped for the frame. A kind 2 view is redrawn only if the host was not shown
                // last.
                if (skipView == 0 && NetworkMonitor.isPositive(alpha) && !rowState.skipViews && (!controller.wasShownLast || kind != 2)) {
                    float viewAlpha = layout.alpha;
                    // At progress 0 the view is centred on the row cursor, and at progress 1 it
                    // sits at its laid-out left. Vertically it moves from iconY to top and is
                    // centred on that line.
                    float dx = UtilityHelpers.lerp(layout.cursorX - half, left, layout.progress);
                    float dy = UtilityHelpers.lerp(iconY, layout.top, layout.progress) - view.getHeight() / 2.0F;
                    float clipWidth = layout.width;
                    float clipHeight = layout.height;
                    int saveCount;
                    // A translucent layer is used only for alpha strictly between 0 and 0.999;
                    // alpha 0.5 saves with 128. Otherwise a plain save is used.
                    if (NetworkMonitor.isPositive(viewAlpha) && viewAlpha < 0.999F) {
                        saveCount = canvas.saveLayerAlpha(0.0F, 0.0F, clipWidth, clipHeight, Math.round(viewAlpha * 255.0F));
                    } else {
                        saveCount = canvas.save();
                    }
                    boolean bypass = module.bypass;
                    try {
                        canvas.translate(dx, dy);
                        // bypass is set for the stock view's draw and restored to its earlier
                        // value, along with the canvas. This happens after a normal draw and also
                        // after a failure, before rethrowing.
                        module.bypass = true;
                        view.draw(canvas);
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            module.bypass = bypass;
                            LayerUtils.restoreLayer(canvas, saveCount, error);
                        }
                    }
                    module.bypass = bypass;
                    LayerUtils.restoreLayer(canvas, saveCount, null);
                }
                this.lastPivot = layout.cursorX;
                if (next < 0) {
                    return;
                }
                index = next;
            }
        }
    }

    /**
     * Draws the Wi-Fi glyph moving from the row cursor at progress 0 to its target (wifiEnd,
     * wifiY) at progress 1, and stores its right edge in lastDisplayEdge.
     */
    public final void drawWifiIcon(BatteryIslandHost controller, Canvas canvas, RowState rowState, RowLayout layout, float iconY, float center) {
        int mode = controller.hostType;
        ModuleMain module = controller.module;
        MatrixScratch matrices = this.matrices;
        float wifiEnd;
        resolved: {
            // A floating row targets the middle of the Wi-Fi slot, shifted by the row translation.
            // Otherwise the target falls back to the view centre.
            if (rowState.floating) {
                SlotKind wifi = SlotKind.WIFI;
                if (rowState.slots.contains(wifi)) {
                    float start = rowState.slots.startOf(wifi) + rowState.rowTranslation - 0.0F;
                    wifiEnd = rowState.slots.widths[1] / 2.0F + start;
                    break resolved;
                }
            }
            wifiEnd = center + ((mode != 5 && mode != 6 ? module.sessionSettings() : module.controlCenterSettings()).usesCapsule() ? rowState.iconHeight * 0.0F / 120.0F
                    : 0.0F);
        }
        float top = layout.top;
        IconSlot slot = controller.iconSlot;
        int[] location = controller.location;
        NetworkSignalDrawable ruler = controller.textMeasurer;
        View host = controller.hostView;
        float wifiY = top + ((mode != 5 && mode != 6 ? module.sessionSettings() : module.controlCenterSettings()).usesCapsule() ? rowState.iconHeight * 0.0F / 120.0F
                : 0.0F);
        // The control-center scale percent as a factor, so 80 gives 0.8; the floating mapping
        // below may multiply it.
        float wifiScale = module.controlCenterSettings().icons.scalePercent() * 1.0F / 100.0F;
        float shift = this.rowShift;
        Matrix invertMatrix = matrices.globalToHost;
        Matrix concatMatrix = matrices.sourceToHost;
        Matrix forwardMatrix = matrices.sourceToGlobal;
        Matrix inverseMatrix = matrices.hostToGlobal;
        float[] points = matrices.points;
        BatteryIslandHost floating = rowState.floatingController;
        // Follow the wifi slot of the floating control center row when it is attached.
        if (rowState.floating && floating != null) {
            IconAnchor anchor = new IconAnchor(floating);
            View floatingHost = floating.hostView;
            // Only an attached host of type 6 serves as an anchor, and only when its snapshot is
            // valid and holds a Wi-Fi slot.
            if (floating.hostType == 6 && floatingHost.isAttachedToWindow()) {
                SlotLayout anchorState = anchor.snapshot();
                if (anchorState.valid) {
                    SlotKind wifi = SlotKind.WIFI;
                    if (anchorState.contains(wifi)) {
                        float base;
                        // In RTL, slot positions are offset from the floating host's width minus
                        // the snapshot end; in LTR, from 0.
                        if (anchor.isRtl()) {
                            base = floatingHost.getWidth() - anchorState.end;
                        } else {
                            base = 0.0F;
                        }
                        float slide = floating.slideOffset;
                        // The floating host's slide offset applies in full at progress 0 and fades
                        // linearly to none at progress 1.
                        float startValue = UtilityHelpers.clamp01(1.0F - UtilityHelpers.clamp01(controller.progress)) * slide + base;
                        float wifiStart = anchorState.startOf(wifi);
                        // The point is the middle of the Wi-Fi slot horizontally and the middle of
                        // the floating host vertically.
                        points[0] = (anchorState.endOf(wifi) + wifiStart) / 2.0F + startValue;
                        float size = Math.min(floating.dp(27), floatingHost.getHeight());
                        points[1] = floatingHost.getHeight() / 2.0F + (module.controlCenterSettings().usesCapsule() ? size * 0.0F / 120.0F : 0.0F);
                        forwardMatrix.reset();
                        // The floating host's local-to-global matrix is combined with the inverse
                        // of this host's, shifted by rowShift, to map from the floating host into
                        // this host.
                        floatingHost.transformMatrixToGlobal(forwardMatrix);
                        inverseMatrix.reset();
                        host.transformMatrixToGlobal(inverseMatrix);
                        inverseMatrix.preTranslate(shift, 0.0F);
                        // If this host's matrix cannot be inverted, the fallback target is kept.
                        if (inverseMatrix.invert(invertMatrix)) {
                            concatMatrix.setConcat(invertMatrix, forwardMatrix);
                            concatMatrix.mapPoints(points);
                            matrices.mappedX = points[0];
                            matrices.mappedY = points[1];
                            points[0] = 0.0F;
                            points[1] = 1.0F;
                            // Mapping the unit vector (0, 1) gives the vertical scale between the
                            // hosts. A host drawn at twice the size yields 2, which doubles
                            // wifiScale.
                            concatMatrix.mapVectors(points);
                            matrices.mappedScale = (float) Math.hypot(points[0], points[1]);
                            // The mapped target is used only when all three values are finite and
                            // the scale is positive.
                            if (Float.isFinite(matrices.mappedX) && Float.isFinite(matrices.mappedY) && Float.isFinite(matrices.mappedScale)) {
                                float mappedScale = matrices.mappedScale;
                                if (mappedScale > 0.0F) {
                                    wifiEnd = matrices.mappedX;
                                    wifiY = matrices.mappedY;
                                    wifiScale *= mappedScale;
                                }
                            }
                        }
                    }
                }
            }
        }
        if (layout.recordBounds) {
            float boundsWidth = ruler.getScaledHalfWidth(CapsuleLayoutUtils.computeMaxWidth(controller, 0.0F)) * 2.0F;
            IconStateCache cache = controller.transferState;
            // Slot 1 of the transfer cache records a span as wide as the glyph at progress 0,
            // centred on the view centre. A non-finite or non-positive width records nothing.
            if (cache.visible && Float.isFinite(center) && Float.isFinite(boundsWidth) && !(boundsWidth <= 0.0F)) {
                SlotKind slotType = SlotKind.BATTERY;
                cache.present[1] = true;
                float[] starts = cache.starts;
                float halfWidth = boundsWidth / 2.0F;
                starts[1] = center - halfWidth;
                cache.ends[1] = center + halfWidth;
                cache.widths[1] = boundsWidth;
            }
        }
        // Both axes are lerped by layout progress: x from the row cursor to wifiEnd, and y from
        // iconY to wifiY.
        float lerpY = UtilityHelpers.lerp(iconY, wifiY, layout.progress);
        float canvasScale = CapsuleLayoutUtils.computeMaxWidth(controller, layout.progress);
        float wifiYPos = NetworkMonitor.centerWithin(lerpY, ruler.getScaledHeight(canvasScale), host.getHeight());
        float wifiCentre = UtilityHelpers.lerp(layout.cursorX, wifiEnd, layout.progress);
        // step is the quarter of progress reached, from 0 to 4. The small epsilon lets 0.7499999
        // still count as 3, and progress 1 gives 4.
        int step = Math.min(4, Math.max(0, (int) Math.floor(UtilityHelpers.clamp01(layout.progress) * 4.0F + 0.0001F)));
        // Log once per quarter of the transition progress.
        if ((mode == 5 || mode == 6) && controller.lastLoggedStep != step) {
            controller.lastLoggedStep = step;
            host.getLocationOnScreen(location);
            ControlCenterSettings settings = module.sessionSettings();
            Style style = (mode != 5 && mode != 6 ? module.sessionSettings() : module.controlCenterSettings()).icons.style();
            float logProgress = layout.progress;
            float control = module.control;
            float shade = module.shade;
            boolean owner = rowState.owner;
            float endpointUnit = NetworkMonitor.safeRatio(controller.dp(settings.icons.sizeDp()), host.getHeight());
            float startScale = CapsuleLayoutUtils.computeMaxWidth(controller, 0.0F);
            int statusBarWifiScale = settings.icons.scalePercent();
            float nativeAlpha = layout.alpha;
            float rowTranslation = rowState.rowTranslation;
            int screenX = location[0];
            int screenY = location[1];
            float wifiStart = layout.cursorX;
            StringBuilder builder = new StringBuilder("wifiScaleFrame host=");
            builder.append(mode);
            builder.append(" style=");
            builder.append(style);
            builder.append(" progress=");
            LogFormat.appendPair(builder, logProgress, " control=", control, " shade=");
            builder.append(shade);
            builder.append(" owner=");
            builder.append(owner);
            builder.append(" canvasScale=");
            LogFormat.appendPair(builder, canvasScale, " endpointUnit=", endpointUnit, " startScale=");
            builder.append(startScale);
            builder.append(" statusBarWifiScale=");
            builder.append(statusBarWifiScale);
            builder.append(" nativeAlpha=");
            LogFormat.appendPair(builder, nativeAlpha, " rowTranslation=", rowTranslation, " screenOrigin=");
            LogFormat.appendIntPair(builder, screenX, ",", screenY, " wifiStart=");
            LogFormat.appendPair(builder, wifiStart, " wifiEnd=", wifiEnd, " wifiCentre=");
            module.log(6, "Circular", builder.append(wifiCentre).append(" wifiY=").append(wifiYPos).toString());
        }
        float wifiHalfWidth = ruler.getScaledHalfWidth(canvasScale);
        float shiftBack;
        // Only a non-floating LTR row pulls the glyph back, so its right side keeps a 6 dp gap
        // before the available right limit.
        if (!rowState.floating) {
            float originX = layout.originX;
            float clearance = rowState.clearance;
            float right = wifiCentre + wifiHalfWidth;
            if (host.getLayoutDirection() != 1 && Float.isFinite(right)) {
                float limit = CapsuleLayoutUtils.availableRight(controller, originX, clearance);
                if (Float.isFinite(limit)) {
                    float density = host.getResources().getDisplayMetrics().density;
                    float gap;
                    // A non-finite or non-positive density gives no gap.
                    if (Float.isFinite(density) && !(density <= 0.0F)) {
                        gap = density * 6.0F;
                    } else {
                        gap = 0.0F;
                    }
                    // Example: density 3 gives an 18 px gap, so right 1000 and limit 990 overshoot
                    // by 28. That overshoot is scaled by one minus the smoothed transfer progress.
                    shiftBack = (Float.isFinite(limit) && Float.isFinite(right) && Float.isFinite(gap)
                            ? Math.max(0.0F, Math.max(0.0F, gap) + right - limit) : 0.0F)
                            * (1.0F - UtilityHelpers.smoothStep(module.batteryTransferState().progressAt(module.control, module.morphValue())));
                } else {
                    shiftBack = 0.0F;
                }
            } else {
                shiftBack = 0.0F;
            }
        } else {
            shiftBack = 0.0F;
        }
        float drawX = wifiCentre - shiftBack;
        int color = rowState.color;
        float offsetX = layout.offsetX;
        float offsetY = layout.offsetY;
        float progress = layout.progress;
        boolean stacked = layout.stacked;
        // Row hosts draw the ring drawable directly at full ruler alpha, which finally restores.
        // The level passed is the Wi-Fi level when Wi-Fi is ready, otherwise the duo renderer's
        // level.
        if (mode != 5 && mode != 6) {
            float savedAlpha = ruler.alpha;
            ruler.alpha = 1.0F;
            try {
                DeviceStatus state = module.state;
                CheckIcon ring = ruler.ringDrawable;
                DuoRenderer duo = ruler.duoRenderer;
                int ringColor = state.isWifiReady() ? state.wifiLevel : duo.level;
                float currentAlpha = ruler.alpha;
                ring.drawScaled(canvas, color, ringColor, drawX, wifiYPos, canvasScale, UtilityHelpers.clamp01(1.0F) * currentAlpha);
            } finally {
                ruler.alpha = savedAlpha;
            }
        } else {
            ControlCenterSettings settings = module.sessionSettings();
            NetworkSignalDrawable capsule = module.capsuleRuler(module.sessionSettings());
            IconSettings sizeIcons = settings.icons;
            IconSettings levelIcons = settings.icons;
            float unitY = NetworkMonitor.safeRatio(controller.dp(sizeIcons.sizeDp()), host.getHeight());
            float unitX;
            // A stacked layout takes its x and y units from the stack state's arc and diagonal
            // lengths. Otherwise both axes use the session unit.
            if (stacked) {
                ViewMatrixMapper stackState = controller.stackState;
                // The shape's layout fills the stack state later in the draw; on its first frame
                // it is laid out here, as that layout does, so the glyph has its target.
                if (!(stackState.arcLength > 0.0F)) {
                    stackState.computeTransform(module.transferHost(0), module.transferRingGeometry(module.state), controller, shift);
                }
                unitX = stackState.arcLength;
                unitY = stackState.diagonalLength;
            } else {
                unitX = unitY;
            }
            float iconX = capsule.getContentCenterX(module.state) * unitX + offsetX;
            float labelY = offsetY + capsule.getContentCenterY(module.state) * unitY;
            DeviceStatus state = module.state;
            // Dual-SIM capsules take their layout scale per state, and the ring scale then uses
            // the smaller of the two units.
            float layoutScale = state.isDualSimReady() && capsule.isCapsule ? capsule.layoutScaleFor(state) : capsule.layoutScale;
            float ringScale = Math.min(unitX, unitY) * layoutScale;
            float duoProgress;
            // With duo Wi-Fi on and dual-SIM ready, duo progress is clamped to 0..1 and NaN
            // becomes 0; otherwise it is 1.
            if (levelIcons.flags.duoWifiEnabled && module.state.isDualSimReady()) {
                float currentDuoWifiProgress = module.currentDuoWifiProgress();
                duoProgress = Float.isFinite(currentDuoWifiProgress) ? Math.max(0.0F, Math.min(1.0F, currentDuoWifiProgress))
                        : 0.0F;
            } else {
                duoProgress = 1.0F;
            }
            // The level blends session and control-center levels by progress and is rounded, so 2
            // and 4 at 0.5 give 3. alphaScale blends duo progress toward 1, so 0.2 at 0.5 gives
            // 0.6.
            int level = Math.round(UtilityHelpers.lerp(levelIcons.level(), module.controlCenterSettings().icons.level(), UtilityHelpers.clamp01(progress)));
            float alphaScale = UtilityHelpers.lerp(UtilityHelpers.clamp01(duoProgress), 1.0F, UtilityHelpers.clamp01(progress));
            slot.moduleMode = true;
            slot.alphaScale = alphaScale;
            CheckIcon icon = slot.icon;
            icon.setLevel(level);
            RectF bounds = icon.bounds;
            float width = bounds.width();
            float height = bounds.height();
            // The row slot is where the morph ends (progress 1), as wifiCentre and the row's views.
            slot.measurer.updateTransform(wifiEnd, wifiY, wifiScale, iconX, labelY, ringScale, width, height, 1.0F - progress, stacked);
            slot.draw(controller, canvas, color, wifiEnd, wifiY, wifiScale, iconX, labelY, ringScale, width, height, progress, stacked, "module");
        }
        float edge;
        // With the module edge, the recorded edge is the slot's drawn right side. A floating row
        // with a Wi-Fi slot uses the slot end plus translation. Otherwise the edge is the glyph's
        // x plus half its width.
        if (rowState.useModuleEdge) {
            edge = slot.drawnLeft + slot.drawnWidth;
        } else if (rowState.floating) {
            SlotKind wifi = SlotKind.WIFI;
            if (rowState.slots.contains(wifi)) {
                edge = rowState.slots.endOf(wifi) + rowState.rowTranslation - 0.0F;
            } else {
                edge = drawX + wifiHalfWidth;
            }
        } else {
            edge = drawX + wifiHalfWidth;
        }
        this.lastDisplayEdge = edge;
    }
}
