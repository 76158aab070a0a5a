/*
 * Draws a live preview of the configured status-bar indicators and clips everything it draws to a
 * rounded rectangle, alongside a standalone sample of the primary icon. The constructor links a
 * preference store, a preference wrapper and a change callback that points back at this view, and
 * allocates the renderers and rectangles that each frame reuses. The listener is registered with
 * SharedPreferences on attach and removed on detach; onSizeChanged builds the clip path, and
 * onDraw applies it before calling drawPreview. drawPreview sizes the battery, Wi-Fi and cellular
 * slots, fits and centres the content in the left part of the view, then draws either the animated
 * transfer scene or a static icon, followed by the sample, captions and a divider. The settings,
 * sceneSettings and themeState fields are never assigned here, so they must be set before the
 * first draw; any failure while drawing turns drawing off until setSceneRevision receives a new
 * revision.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import java.lang.invoke.VarHandle;

import com.elvetor.circular.data.settings.ConfigProvider;

/**
 * Live preview of the status icon styles, clipped to a rounded rectangle.
 */
public final class CircularPreviewView extends View {

    /**
     * Battery body bounds in preview coordinates, filled during the transfer scene and handed to
     * the charge overlay and to the signal renderer's morph bounds.
     */
    public RectF chargeRect;
    /**
     * View bounds used to build clipPath; it keeps its previous value when the view shrinks to
     * zero width or height.
     */
    public RectF clipRect;
    /**
     * Rounded-rectangle clip with a 24 dp corner radius; it stays empty while either dimension is
     * zero, and clipping to an empty path hides all drawing.
     */
    public Path clipPath;
    public ContourBuilder morphGeometry;
    public MorphLabelRenderer morphLabelRenderer;
    public MorphBodyRenderer morphBodyRenderer;
    public ChargeOverlay chargeOverlay;
    /**
     * Reset to false on every animated frame and set only once a charge-label placement exists; it
     * gates both the overlay update and the pill drawing.
     */
    public boolean hasOverlay;
    /**
     * clipOffsetX, clipOffsetY and clipScale record the translation and scale of the battery's own
     * coordinate space, so the pill can be drawn later in that space.
     */
    public float clipOffsetX;
    public float clipOffsetY;
    public float clipScale;
    /**
     * Holds the color int returned by MorphPredicates.batteryColor, which is passed on as the
     * color of the label and the overlay.
     */
    public int overlayMode;
    public OutlinePathGeometry chargeLayout;
    public SignalIconDrawer effectRenderer;
    /**
     * Scene inputs passed to sceneRenderer.apply together with sceneRevision and the stored scene
     * id on every frame.
     */
    public DeviceStatus sceneSettings;
    public ThemeState themeState;
    public StyleHost styleHost;
    public SceneRenderer sceneRenderer;
    /**
     * Device state that drawPreview reads almost everywhere; nothing in this class assigns it, so
     * a null value surfaces as a draw failure.
     */
    public DeviceStatus settings;
    public int sceneRevision;
    /**
     * While true, onDraw returns without drawing; it is set by a failed draw and cleared only by
     * setSceneRevision with a revision that differs from the current one.
     */
    public boolean drawDisabled;
    /**
     * errorLogged and lastErrorTime limit the failure warning to one entry per 5000 ms.
     */
    public boolean errorLogged;
    public long lastErrorTime;
    /**
     * Reused for the captions and the divider line; its color, text size and stroke width are set
     * again on every frame.
     */
    public Paint labelPaint;
    /**
     * primaryPanel draws the main cell and, after the content is restored, the side sample;
     * secondaryPanel mostly supplies text metrics and label drawing.
     */
    public NetworkSignalDrawable primaryPanel;
    public NetworkSignalDrawable secondaryPanel;
    public PreviewPreferences preferences;
    public IndicatorStateSet indicatorStateSet;
    public WifiArcLayout wifiLayout;
    public WifiIconRenderer wifiRenderer;
    public LabelFormatter labelFormatter;
    public SignalLayoutCache signalLayoutCache;
    public SignalRenderer signalRenderer;
    public TextCache textMeasurer;
    /**
     * Charge-label solver; its center, top, offset and bottom results are read back after each
     * layout call.
     */
    public TextLayoutSolver labelPlacement;
    /**
     * labelRect and targetRect are the two exclusion areas handed to the signal renderer so that
     * signal rows avoid them.
     */
    public RectF labelRect;
    public RectF targetRect;

    /**
     * Allocates every renderer and rectangle once, so frames reuse them and only reconfigure their
     * state.
     */
    public CircularPreviewView(Context context) {
        super(context);
        chargeRect = new RectF();
        clipRect = new RectF();
        clipPath = new Path();
        labelRect = new RectF();
        targetRect = new RectF();
        morphGeometry = new ContourBuilder();
        morphLabelRenderer = new MorphLabelRenderer();
        morphBodyRenderer = new MorphBodyRenderer();
        chargeOverlay = new ChargeOverlay();
        chargeLayout = new OutlinePathGeometry();
        effectRenderer = new SignalIconDrawer();
        sceneRenderer = new SceneRenderer();
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        primaryPanel = new NetworkSignalDrawable();
        secondaryPanel = new NetworkSignalDrawable();
        // The preview reads the same settings file that ConfigProvider serves to System UI.
        PreferenceStore store = new PreferenceStore();
        store.sharedPreferences = ConfigProvider.settingsStore.getPrefs(context);
        PreviewPreferences preferences = new PreviewPreferences();
        preferences.store = store;
        PreviewChangeCallback callback = new PreviewChangeCallback();
        callback.preferences = preferences;
        callback.view = this;
        // The callback holds both the preferences and this view so that a settings change can
        // reach the preview; it is not registered until the view is attached.
        preferences.changeCallback = callback;
        this.preferences = preferences;
        StyleModel style = new StyleModel();
        // The style model wraps the primary slot config; drawPreview reads its style to choose the
        // cell size and to decide whether Wi-Fi may show under the DUO style.
        style.source = preferences.primary;
        styleHost = new StyleHost();
        styleHost.model = style;
        indicatorStateSet = new IndicatorStateSet();
        wifiLayout = new WifiArcLayout();
        wifiRenderer = new WifiIconRenderer();
        labelFormatter = new LabelFormatter();
        signalLayoutCache = new SignalLayoutCache();
        signalRenderer = new SignalRenderer();
        textMeasurer = new TextCache();
        labelPlacement = new TextLayoutSolver();
    }

    /**
     * Configures a panel from its slot on every frame before anything is drawn, so a settings
     * change appears on the next draw without rebuilding panels.
     */
    public final void configurePanel(NetworkSignalDrawable panel, SlotConfig slot) {
        IconSettings icon = slot.icon;
        // The icon settings as the module's painters take them (the number, weights, style);
        // DUO's Wi-Fi glyph follows the preview's duoProgress, as the module's follows its Wi-Fi.
        DrawHelpers.applyIconSettings(panel, icon, themeState.duoProgress);
        DeviceStatus settings = this.settings;
        // Dual cellular and dual Wi-Fi rendering both require the device to report dual SIM ready
        // as well as the icon option, so a single-SIM device always gets the single layout.
        panel.dualMode = settings.isDualSimReady() && icon.dualCellular;
        boolean dualWifi = settings.isDualSimReady() && icon.dualWifi;
        panel.duoRenderer.enabled = dualWifi;
        panel.defaultStroke = 2.7F;
        // Reset on every frame because the side sample at the end of drawPreview sets isMirrored
        // to true; without this reset the next frame's main icon would be drawn mirrored.
        panel.isMirrored = false;
        panel.setAnimationLevel(0.0F);
    }

    /**
     * Only a changed revision re-enables drawing: calling twice with revision 3 makes the second
     * call a no-op, even when drawing was turned off after a failure.
     */
    public final void setSceneRevision(int revision) {
        if (sceneRevision == revision) {
            return;
        }
        sceneRevision = revision;
        drawDisabled = false;
        invalidate();
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        RectF bounds = clipRect;
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        Path path = clipPath;
        // rewind clears the old outline; when the new size is zero the path stays empty, and the
        // clip in onDraw then hides everything.
        path.rewind();
        if (width > 0 && height > 0) {
            bounds.set(0.0F, 0.0F, width, height);
            // The radius is rounded to whole pixels by dpToPx; for example, 24 dp at density 2.0
            // gives 48 px.
            float radius = dpToPx(24.0F);
            path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        PreviewPreferences preferences = this.preferences;
        PreviewChangeCallback callback = preferences.changeCallback;
        // The attached flag makes repeated attach calls no-ops, so the listener cannot be
        // registered twice.
        if (preferences.attached) {
            return;
        }
        PreferenceStore store = preferences.store;
        // A listener left over on the store is reused rather than replaced, so each store
        // registers at most one listener.
        if (store.listener == null) {
            PreferenceChangeListener listener = new PreferenceChangeListener();
            listener.callback = callback;
            // The fence orders the write of listener.callback before the listener is published in
            // store.listener, so a thread that sees the listener also sees its callback.
            VarHandle.storeStoreFence();
            store.listener = listener;
            // SharedPreferences holds its listeners weakly, so store.listener is also the strong
            // reference that keeps this one alive.
            store.sharedPreferences.registerOnSharedPreferenceChangeListener(listener);
        }
        preferences.attached = true;
        // Reports a change with a null key once, right after attaching, so the callback's change
        // handling also runs for the values already stored.
        callback.notifyChanged(null);
    }

    @Override
    public final void onDetachedFromWindow() {
        PreviewPreferences preferences = this.preferences;
        // Undoes the attach only when it happened; clearing store.listener lets the next attach
        // create and register a fresh listener.
        if (preferences.attached) {
            PreferenceStore store = preferences.store;
            PreferenceChangeListener listener = store.listener;
            if (listener != null) {
                store.sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener);
                store.listener = null;
            }
            preferences.attached = false;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Leaves the view blank until a new scene revision arrives, rather than failing on every
        // frame.
        if (drawDisabled) {
            return;
        }
        // A value of -1 means canvas.save never ran, so both restore paths skip restoreToCount.
        int savedCount = -1;
        RuntimeException failure = null;
        try {
            savedCount = canvas.save();
            // The clip is applied before drawPreview, so the content, the side sample, the
            // captions and the divider are all cut to the rounded rectangle.
            canvas.clipPath(clipPath);
            drawPreview(canvas);
        } catch (RuntimeException exception) {
            failure = exception;
            drawDisabled = true;
        } catch (Error error) {
            if (savedCount >= 0) {
                try {
                    canvas.restoreToCount(savedCount);
                } catch (RuntimeException restoreFailure) {
                    PreferenceHelper.addSuppressed(error, restoreFailure);
                } catch (Error restoreError) {
                    // Throwable.addSuppressed rejects self-suppression, so the identity check
                    // keeps the original Error from being lost.
                    if (restoreError != error) {
                        PreferenceHelper.addSuppressed(error, restoreError);
                    }
                }
            }
            throw error;
        }
        if (savedCount >= 0) {
            try {
                canvas.restoreToCount(savedCount);
            } catch (RuntimeException restoreFailure) {
                // When a restore fails after a draw failure, the draw failure stays primary and
                // carries the restore failure as suppressed; when the draw succeeded, the restore
                // failure alone disables drawing and is logged.
                if (failure != null) {
                    if (restoreFailure != failure) {
                        PreferenceHelper.addSuppressed(failure, restoreFailure);
                    }
                } else {
                    drawDisabled = true;
                    failure = restoreFailure;
                }
            } catch (Error restoreError) {
                // An Error from the restore propagates only when nothing failed earlier; otherwise
                // it is attached to the failure that gets logged.
                if (failure == null) {
                    throw restoreError;
                }
                PreferenceHelper.addSuppressed(failure, restoreError);
            }
        }
        // Logging runs only after the canvas has been restored, and logDrawFailure never rethrows.
        if (failure != null) {
            logDrawFailure(failure);
        }
    }

    /**
     * Runs in a fixed order: configure both panels, size and arrange the indicator slots, compute
     * a fit scale, draw the transfer scene or the static icon, restore, then draw the sample,
     * captions and divider. It requests another frame only while the slot animator is running.
     */
    public final void drawPreview(Canvas canvas) {
        TextCache textCache = this.textMeasurer;
        DeviceStatus settings = this.settings;
        ThemeState theme = this.themeState;
        IndicatorStateSet indicators = this.indicatorStateSet;
        Paint paint = this.labelPaint;
        PreviewPreferences preferences = this.preferences;
        preferences.ensureLoaded();
        SlotConfig primarySlot = preferences.primary;
        IconSettings primaryIcon = primarySlot.icon;
        preferences.ensureLoaded();
        SlotConfig secondarySlot = preferences.secondary;
        IconSettings secondaryIcon = secondarySlot.icon;
        SceneRenderer renderer = this.sceneRenderer;
        DeviceStatus scene = this.sceneSettings;
        int revision = this.sceneRevision;
        preferences.ensureLoaded();
        String sceneId = preferences.sceneId;
        // The scene renderer receives the scene inputs, the current revision and the stored scene
        // id before any panel is drawn.
        renderer.apply(scene, revision, sceneId);
        NetworkSignalDrawable primaryPanel = this.primaryPanel;
        configurePanel(primaryPanel, primarySlot);
        // panelLayout is the primary panel's arc geometry after configuration; its extent fixes
        // where the content sits horizontally.
        OutlinePathGeometry panelLayout = primaryPanel.primaryArc;
        NetworkSignalDrawable secondaryPanel = this.secondaryPanel;
        configurePanel(secondaryPanel, secondarySlot);

        float density = getResources().getDisplayMetrics().density;
        // The left 68 % of the width holds the animated content and the rest holds the sample; for
        // example, a 1000 px wide view gives previewWidth 680 and a sample centre at (1000 + 680)
        // / 2 = 840.
        float previewWidth = getWidth() * 0.68F;
        // The 24 dp caption band at the bottom is excluded; a height of 400 px at density 2 gives
        // (400 - 48) / 2 = 176.
        float centerY = (getHeight() - dpToPx(24.0F)) / 2.0F;
        StyleHost styleHost = this.styleHost;
        // A cell is 18 dp for the CAPSULE style and 25 dp for any other style, which is 36 or 50
        // px at density 2.
        float cellSize = dpToPx(((StyleModel) styleHost.model).source.getStyle() == Style.CAPSULE
                ? 18.0F
                : 25.0F);
        float sideIconSize = dpToPx(primarySlot.getSizeDp());
        // scale converts panel coordinates, in which a cell spans 120 units, to pixels; a 50 px
        // cell gives 50 / 120 ≈ 0.417.
        float scale = cellSize / 120.0F;
        primaryPanel.setZoomFactor(scale);
        secondaryPanel.setZoomFactor(scale);
        primaryPanel.updateFromState(settings);
        boolean dark = theme.dark;
        PreviewMotion charge = theme.motion;
        // tint is one of two fixed colors chosen by theme.dark and is passed to every icon painter
        // below.
        int tint = dark ? -419430401 : -1090519040;
        // The morph progress follows theme.chargeProgress only when the primary icon's transfer
        // settings apply to the current device state; otherwise it stays at 0 and the resting
        // layout is used.
        boolean batteryTransferred = EasingUtil.shouldTransfer(
                primaryIcon.transferEnabled, primaryIcon.transferMode,
                primaryIcon.transferSource, settings);
        float batteryProgress;
        if (batteryTransferred) {
            batteryProgress = theme.chargeProgress;
        } else {
            batteryProgress = 0.0F;
        }
        // A pulse keeps the transfer scene active even when progress is still 0.
        boolean transferActive = batteryTransferred
                && (batteryProgress > 0.0F || charge.stateMachine.isPulsing());
        float batteryLabelSlot = dpToPx(secondarySlot.getIconSizeDp());
        DisplayPosition secondaryLabelPosition = secondaryIcon.labelPosition;
        // Progress at or above 0.999 counts as settled, which absorbs rounding at the end of the
        // animation.
        boolean batteryMorphSettled = batteryProgress >= 0.999F;
        DisplayPosition outside = DisplayPosition.OUTSIDE;
        int level;
        float batteryLabelWidth;
        // The battery label adds width only when it sits outside and the level is known (level >=
        // 0); the lookup index is capped at 100, so a level of 120 measures the "100" label.
        if (secondaryLabelPosition == outside && (level = settings.batteryLevel) >= 0) {
            String label = NetworkSignalDrawable.NUMBER_LABELS[Math.min(100, level)];
            textCache.configureTextPaint(secondaryPanel);
            batteryLabelWidth = textCache.textPaint.measureText(label);
        } else {
            batteryLabelWidth = 0.0F;
        }

        preferences.ensureLoaded();
        SlotConfig labelSlot = preferences.secondary;
        // The label budget is the clamped percent times 7 / 100 times density; for example, 100 at
        // density 2 gives 14 px.
        float batteryLabelBudget = MorphPredicates.clampPercent(labelSlot.getLabelScalePercent())
                * 7.0F / 100.0F * density;
        // The cellular slot takes the wider of the two SIM labels, and on a single SIM the second
        // label is null, so only one label counts.
        float activeTickWidth = Math.max(
                secondaryPanel.measureLabelWidth(
                        !settings.isDualSimReady() ? getTopLabel()
                                : !settings.isPrimarySim() ? getTopLabel() : getBottomLabel(),
                        batteryLabelBudget, false),
                secondaryPanel.measureLabelWidth(
                        !settings.isDualSimReady() ? null
                                : !settings.isPrimarySim() ? getBottomLabel() : getTopLabel(),
                        batteryLabelBudget, false));
        float batteryWidth = LabelLayout.batteryWidth(
                batteryLabelSlot, secondaryLabelPosition, batteryLabelWidth);
        preferences.ensureLoaded();
        SlotConfig signalSlot = preferences.secondary;
        // The Wi-Fi slot is twice the scaled half-width at the secondary signal scale; a percent
        // of 120 passes a factor of 1.2.
        float wifiWidth = secondaryPanel.getScaledHalfWidth(signalSlot.getSignalScalePercent() * 1.0F / 100.0F) * 2.0F;
        float cellularWidth = PreferenceHelper.scaleByDensity(activeTickWidth, density);
        boolean showBattery = settings.batteryLevel >= 0;
        // Wi-Fi shows whenever it is ready; otherwise only when a DUO style with dual SIM,
        // duoProgress above 0 and an unsettled battery morph all hold together.
        boolean showWifi;
        if (!settings.isWifiReady()
                && (batteryMorphSettled || !settings.isDualSimReady()
                        || ((StyleModel) styleHost.model).source.getStyle() != Style.DUO
                        || !(theme.duoProgress > 0.0F))) {
            showWifi = false;
        } else {
            showWifi = true;
        }
        boolean showCellular = settings.hasSim;
        long now = SystemClock.uptimeMillis();
        // animator and currentAnimator both read indicators.animator; the indicator members are
        // cast to their concrete types here.
        SlotAnimator animator = (SlotAnimator) indicators.animator;
        SlotMetrics slots = (SlotMetrics) indicators.slots;
        SlotAnimator currentAnimator = (SlotAnimator) indicators.animator;
        // Slots are rebuilt from scratch on every frame in the order battery, Wi-Fi, cellular, and
        // SlotSpacing then adds density-based gaps.
        slots.reset();
        boolean[] visible = slots.visible;
        IndicatorSlot batterySlot = IndicatorSlot.BATTERY;
        slots.set(batterySlot, showBattery, batteryWidth);
        IndicatorSlot wifiSlot = IndicatorSlot.WIFI;
        slots.set(wifiSlot, showWifi, wifiWidth);
        IndicatorSlot cellularSlot = IndicatorSlot.CELLULAR;
        slots.set(cellularSlot, showCellular, cellularWidth);
        SlotSpacing.apply(slots, density);
        float naturalWidth = SlotMath.totalWidth(slots);
        // Reserve room for the wifi slot whenever it has a usable width.
        visible[1] = Float.isFinite(wifiWidth) && wifiWidth > 0.0F;
        // The indicator width includes the Wi-Fi slot whenever it has a usable width, so the row
        // keeps its size when Wi-Fi toggles; visible[1], the Wi-Fi slot, is then set back to its
        // real visibility.
        indicators.width = Math.max(naturalWidth, SlotMath.totalWidth(slots));
        visible[1] = showWifi;
        // Equal minimum and maximum widths give the arrangement a fixed target of the natural
        // width.
        slots.minWidth = naturalWidth;
        slots.maxWidth = naturalWidth;
        SlotArrangement arrangement = (SlotArrangement) indicators.arrangement;
        // A failed arrangement clears the transition, resets the animator and zeroes the width; a
        // successful one starts the transition at time 0 and advances the animator to now.
        boolean arranged = arrangement.arrange(slots);
        SlotTransition transition = (SlotTransition) indicators.transition;
        if (!arranged) {
            transition.clear();
            animator.reset();
            indicators.width = 0.0F;
        } else {
            transition.start(arrangement, 0L);
            animator.update(transition, now, batteryMorphSettled);
            animator.step(now);
        }

        // originX is the cell's left edge with the cell centred on 0; during an active transfer it
        // moves right by half the row width minus half a cell, so a 200 px row with a 50 px cell
        // gives 100 - 25 - 25 = 50.
        float originX = (batteryTransferred && ((SlotTransition) currentAnimator.transition).active
                ? indicators.width / 2.0F - cellSize / 2.0F
                : 0.0F) - cellSize / 2.0F;
        float originY = -cellSize / 2.0F;
        float shapeLeft;
        float shapeRight;
        // Capsule geometry stores its origin and width unscaled, together with its own scale and
        // offset; other shapes supply their extent directly.
        if (panelLayout.shapeType == ShapeType.CAPSULE) {
            float capsuleOffset = panelLayout.offsetX;
            float left = panelLayout.originX;
            float capsuleScale = panelLayout.scale;
            shapeLeft = left * capsuleScale + capsuleOffset;
            shapeRight = panelLayout.width * capsuleScale + capsuleOffset;
        } else {
            shapeLeft = panelLayout.originX;
            shapeRight = panelLayout.width;
        }
        // Half of panelLayout.rotation pads both edges of the shape before they are mapped into
        // preview pixels.
        float halfStroke = panelLayout.rotation / 2.0F;
        float contentLeft = ScaleMath.inset(shapeLeft, halfStroke, scale, originX);
        float contentRight = (halfStroke + shapeRight) * scale + originX;
        // During an active transfer the extent widens to cover the whole indicator row, centred on
        // 0.
        if (batteryTransferred && ((SlotTransition) currentAnimator.transition).active) {
            contentLeft = Math.min(contentLeft, -indicators.width / 2.0F);
            contentRight = Math.max(contentRight, indicators.width / 2.0F);
        }
        float contentHeight = Math.max(Math.max(cellSize, dpToPx(secondarySlot.getIconSizeDp())),
                secondaryPanel.getScaledHeight(1.0F) * 2.0F);
        float availableWidth = Math.max(0.0F, previewWidth - dpToPx(16.0F));
        float availableHeight = Math.max(0.0F, getHeight() - dpToPx(40.0F));
        // This cap keeps a cell at no more than 62 dp on screen, since cellSize times maxSafeScale
        // equals 62 dp.
        float maxSafeScale = dpToPx(62.0F) / cellSize;
        float contentWidth = Math.max(cellSize, contentRight - contentLeft);
        // Any non-positive or non-finite input makes fitScale 0 instead of producing a NaN
        // transform; for example, 648 / 200 = 3.24 wide, 320 / 60 ≈ 5.33 tall and a cap of 124 /
        // 50 = 2.48 give 2.48.
        float fitScale = FooterSpec.isPositiveFinite(availableWidth)
                && FooterSpec.isPositiveFinite(availableHeight)
                && FooterSpec.isPositiveFinite(maxSafeScale)
                && FooterSpec.isPositiveFinite(contentWidth)
                && FooterSpec.isPositiveFinite(contentHeight)
                        ? Math.min(maxSafeScale,
                                Math.min(availableWidth / contentWidth, availableHeight / contentHeight))
                        : 0.0F;
        // The content shrinks smoothly from full size to 84 % as battery progress goes from 0 to
        // 1.
        float previewScale = MotionInterpolators.lerp(1.0F, 0.84F,
                MotionInterpolators.smooth(batteryProgress)) * fitScale;

        // The transform moves the origin to the preview centre, scales it, then shifts so that the
        // shape's centre at progress 0 moves toward the content's centre at progress 1.
        int contentSave = canvas.save();
        float previewCenterX = previewWidth / 2.0F;
        canvas.translate(previewCenterX, centerY);
        canvas.scale(previewScale, previewScale);
        canvas.translate(-MotionInterpolators.lerp(
                (shapeLeft + shapeRight) * scale / 2.0F + originX,
                (contentLeft + contentRight) / 2.0F,
                batteryProgress), 0.0F);

        // The animated scene runs only while a transfer is active and the slot transition is
        // active; every other case draws the static icon in the else branch.
        if (transferActive && ((SlotTransition) currentAnimator.transition).active) {
            ChargeOverlay overlay = chargeOverlay;
            SignalRenderer signals = this.signalRenderer;
            RectF labelBounds = this.labelRect;
            RectF chargeBounds = chargeRect;
            ContourBuilder morph = morphGeometry;
            boolean effectsVisible;
            // Effects count as visible once progress passes 0.0001 or while a pulse runs.
            if (!(batteryProgress > 0.0001F) && !charge.stateMachine.isPulsing()) {
                effectsVisible = false;
            } else {
                effectsVisible = true;
            }
            byte horizontalFlag = NetworkSignalDrawable.FLAG_SKIP_DOTS;
            byte textFlag = NetworkSignalDrawable.FLAG_SKIP_TEXT;
            byte orientationFlag = NetworkSignalDrawable.FLAG_SKIP_SHADOW;
            short topFlag = NetworkSignalDrawable.FLAG_SKIP_LABEL;
            // The base panel pass always sets the four skip flags and, when effects are visible,
            // adds the EXTRA flag during a pulse or the RING flag otherwise; the call also sets
            // the low three bits.
            int skipMask = horizontalFlag | textFlag | orientationFlag | topFlag;
            if (effectsVisible) {
                skipMask |= charge.stateMachine.isPulsing()
                        ? NetworkSignalDrawable.FLAG_SKIP_EXTRA
                        : (short) NetworkSignalDrawable.FLAG_SKIP_RING;
            }
            boolean vertical = primaryIcon.vertical;
            primaryPanel.drawSafely(canvas, originX, originY, cellSize, settings, tint,
                    vertical, skipMask | 7, 1.0F, Float.NaN);
            RectF target = this.targetRect;
            // Overlay, morph and signal state are cleared on every frame, so an invalid charge
            // layout cannot leave stale geometry from an earlier frame.
            hasOverlay = false;
            morph.isValid = false;
            signals.clipBounds.setEmpty();
            signals.morph = null;
            SignalRow[] rows = signals.rows;
            rows[0].visible = false;
            rows[1].visible = false;
            OutlinePathGeometry chargeLayout = this.chargeLayout;
            // chargeLayout takes its geometry from panelLayout through copyFrom, and
            // effectRenderer later draws from chargeLayout.
            chargeLayout.copyFrom(panelLayout);
            if (chargeLayout.isValid()) {
                // The charge battery uses a 27 dp cell whose height comes from BatteryGeometry;
                // chargeScale maps its 120-unit space to pixels.
                float chargeCell = dpToPx(27.0F);
                float chargeHeight = BatteryGeometry.heightFor(chargeCell);
                float chargeScale = chargeHeight / 120.0F;
                DisplayPosition primaryLabelPosition = primaryIcon.labelPosition;
                float labelOffset = BatteryGeometry.labelOffset(0.0F, chargeCell, chargeCell, chargeHeight,
                        primaryLabelPosition, getResources().getDisplayMetrics().density);
                // For an outside label, the offset grows by how much narrower the current level's
                // text is than the wider of the "100" label and a single "0", scaled by
                // chargeScale.
                if (primaryLabelPosition == outside) {
                    int batteryLevel = settings.batteryLevel;
                    textCache.configureTextPaint(secondaryPanel);
                    Paint textPaint = textCache.textPaint;
                    labelOffset = (BatteryGeometry.widest(
                            textPaint.measureText(NetworkSignalDrawable.NUMBER_LABELS[100]),
                            textPaint.measureText("0"))
                            - textCache.measureTextWidth(secondaryPanel, batteryLevel)) * chargeScale + labelOffset;
                }
                // chargeX becomes NaN when the battery slot bounds are not finite or are reversed,
                // and that NaN carries through the positions that depend on it.
                float batteryStart = indicators.getStart(batterySlot);
                float batteryEnd = indicators.getEnd(batterySlot);
                float chargeX;
                if (Float.isFinite(batteryStart) && Float.isFinite(batteryEnd)
                        && Float.isFinite(labelOffset) && !(batteryEnd < batteryStart)) {
                    chargeX = batteryStart - labelOffset;
                } else {
                    chargeX = Float.NaN;
                }
                float chargeY = -chargeCell / 2.0F;
                int batteryColor = MorphPredicates.batteryColor(settings.batteryLevel, settings.charging,
                        settings.powerSaving, settings.performanceMode, primaryIcon.vertical, tint,
                        primaryIcon.fillColor, primaryIcon.chargingColor, primaryIcon.saverColor,
                        primaryIcon.lowColor, primaryIcon.criticalColor);
                // The label is placed only while the state machine is running and chargeProgress
                // is above 0.0001.
                if (charge.stateMachine.isRunning() && theme.chargeProgress > 0.0001F) {
                    float chargeCenterX = chargeLayout.centerX * scale + originX;
                    float chargeCenterY = chargeLayout.centerY * scale + originY;
                    // localX and localY give the charge centre relative to the battery's origin,
                    // in battery units.
                    float localX = (chargeCenterX - chargeX) / chargeScale;
                    float localY = (chargeCenterY - chargeY) / chargeScale;
                    float labelWidth = BatteryGeometry.baseWidth(primaryLabelPosition)
                            - BatteryGeometry.leftPadding(getResources().getDisplayMetrics().density) / chargeScale
                            - BatteryGeometry.labelGap(primaryLabelPosition,
                                    getResources().getDisplayMetrics().density) / chargeScale;
                    if (primaryLabelPosition == outside) {
                        int batteryLevel = settings.batteryLevel;
                        textCache.configureTextPaint(secondaryPanel);
                        Paint textPaint = textCache.textPaint;
                        labelWidth = BatteryGeometry.widest(
                                textPaint.measureText(NetworkSignalDrawable.NUMBER_LABELS[100]),
                                textPaint.measureText("0"))
                                - textCache.measureTextWidth(secondaryPanel, batteryLevel) + labelWidth
                                - BatteryGeometry.outsideGap(getResources().getDisplayMetrics().density) / chargeScale
                                - BatteryGeometry.outsidePadding(getResources().getDisplayMetrics().density) / chargeScale;
                    }
                    float strokeSize = BatteryGeometry.strokeSize(chargeLayout.rotation, scale, chargeScale);
                    // The body is 112 by 53.1667 battery units, starting 26.41665 units down; at
                    // chargeScale 0.5 it is 56 px wide and about 26.6 px tall.
                    float bodyLeft = ScaleMath.inset(labelWidth, 56.0F, chargeScale, chargeX);
                    float bodyTop = 26.41665F * chargeScale + chargeY;
                    float bodyWidth = 112.0F * chargeScale;
                    float bodyRight = bodyLeft + bodyWidth;
                    float bodyHeight = 53.1667F * chargeScale;
                    float bodyBottom = bodyTop + bodyHeight;
                    chargeBounds.set(bodyLeft, bodyTop, bodyRight, bodyBottom);
                    TextLayoutSolver placement = this.labelPlacement;
                    float progress = theme.chargeProgress;
                    float labelProgress;
                    // Scripted motion takes its alpha from the state machine; otherwise, when
                    // progress equals its clamped value, labelProgress is 0.
                    if (charge.scripted) {
                        labelProgress = charge.stateMachine.computeAlpha(progress, MotionInterpolators.clamp(progress));
                    } else {
                        float clamped = MotionInterpolators.clamp(MotionInterpolators.clamp(progress));
                        if (MorphPredicates.nearlyEqual(progress, clamped)) {
                            labelProgress = 0.0F;
                        } else {
                            float remaining = MotionInterpolators.clamp(
                                    (1.0F - Math.max(clamped, MotionInterpolators.smooth(progress))) / 0.998F);
                            // Piecewise ramp: a remaining value of 0.45 gives 0.45 × 0.65 / 0.9 =
                            // 0.325, and 0.95 gives lerp(0.65, 1, 0.5) = 0.825; 0.100000024 is 1 −
                            // 0.9 in float.
                            labelProgress = remaining <= 0.9F
                                    ? remaining * 0.65F / 0.9F
                                    : MotionInterpolators.lerp(0.65F, 1.0F, (remaining - 0.9F) / 0.100000024F);
                        }
                    }
                    placement.layout(labelProgress, labelWidth, localX, localY, strokeSize, strokeSize);
                    // These fields store the battery transform and color that the pill drawing
                    // further down applies.
                    hasOverlay = true;
                    clipOffsetX = chargeX;
                    clipOffsetY = chargeY;
                    clipScale = chargeScale;
                    overlayMode = batteryColor;
                    TextLayoutSolver placed = this.labelPlacement;
                    float placedX = placed.center;
                    // placed.top and placed.bottom are read as the label's width and height and
                    // halved around its centre.
                    float halfWidth = placed.top / 2.0F;
                    float placedLeft = ScaleMath.inset(placedX, halfWidth, chargeScale, chargeX);
                    float placedY = placed.offset;
                    float halfHeight = placed.bottom / 2.0F;
                    labelBounds.set(placedLeft,
                            ScaleMath.inset(placedY, halfHeight, chargeScale, chargeY),
                            (halfWidth + placedX) * chargeScale + chargeX,
                            (halfHeight + placedY) * chargeScale + chargeY);
                    // The target is a square of side strokeSize × chargeScale centred on the
                    // charge centre.
                    float halfStrokeSize = strokeSize * chargeScale / 2.0F;
                    target.set(chargeCenterX - halfStrokeSize, chargeCenterY - halfStrokeSize,
                            chargeCenterX + halfStrokeSize, chargeCenterY + halfStrokeSize);
                    signals.setExclusions(labelBounds, target);
                    // While morphing, a valid outline replaces the label exclusion with the morph
                    // bounds, and the label is laid out again with progress 0.
                    if (charge.stateMachine.isMorphing()) {
                        morphGeometry.buildOutline(chargeLayout, originX, originY, scale, scale,
                                bodyLeft, bodyTop, bodyWidth, bodyHeight, theme.chargeProgress);
                        if (morph.isValid) {
                            chargeBounds.set(bodyLeft, bodyTop, bodyRight, bodyBottom);
                            labelBounds.set(morph.left, morph.top, morph.left + morph.width, morph.top + morph.height);
                            signals.setExclusions(labelBounds, target);
                            signals.morph = morph;
                            signals.morphBounds.set(chargeBounds);
                            this.labelPlacement.layout(0.0F, labelWidth, localX, localY, strokeSize, strokeSize);
                        }
                    }
                }
            }
            // hideText is cleared before the overlay update; when it ends up set, the pill is
            // drawn with the HIDDEN position.
            overlay.hideText = false;
            if (hasOverlay && !charge.stateMachine.isMorphing()) {
                chargeOverlay.update(this.primaryPanel, this.secondaryPanel, this.textMeasurer, settings,
                        settings.batteryLevel, primaryIcon.labelPosition, originX, originY, scale,
                        chargeBounds, batteryProgress);
            }
            // Dual SIM uses the primary slot's style, and a single SIM always uses LAYERED.
            Style cellularStyle = settings.isDualSimReady() ? primarySlot.getStyle() : Style.LAYERED;
            SignalRenderer cellularRenderer = this.signalRenderer;
            float cellularStart = indicators.getStart(cellularSlot);
            float cellularEnd = indicators.getEnd(cellularSlot);
            float fade = CurveUtil.fadeOut(batteryProgress);
            float duoProgress = theme.duoProgress;
            StrokeMetrics strokeMetrics = primaryPanel.strokeMetrics;
            strokeMetrics.update(primaryPanel, settings);
            // Stroke width is STROKE_SCALE × defaultStroke (2.7) × the panel's metric scale ×
            // scale, and the right-to-left flag is set when the layout direction equals
            // View.LAYOUT_DIRECTION_RTL (1).
            cellularRenderer.layout(cellularStart, cellularEnd, 0.0F, batteryProgress, fade,
                    originX, originY, scale, scale, density, duoProgress,
                    NetworkSignalDrawable.STROKE_SCALE * primaryPanel.defaultStroke
                            * strokeMetrics.scaleFor(primaryPanel) * scale,
                    tint, primarySlot.getCellularStyle(), getLayoutDirection() == 1, false,
                    cellularStyle, secondaryIcon.labelPosition);
            signals.scale = scale;
            NetworkSignalDrawable labelPanel = this.secondaryPanel;
            NetworkSignalDrawable bodyPanel = this.primaryPanel;
            LabelFormatter formatter = this.labelFormatter;
            SignalLayoutCache layoutCache = this.signalLayoutCache;
            DeviceStatus labelSettings = this.settings;
            // The label order matches the one used for measurement: top then bottom unless this is
            // the primary SIM.
            String firstLabel = !labelSettings.isDualSimReady() ? getTopLabel()
                    : !labelSettings.isPrimarySim() ? getTopLabel() : getBottomLabel();
            String secondLabel;
            if (!settings.isDualSimReady()) {
                secondLabel = null;
            } else {
                secondLabel = !settings.isPrimarySim() ? getBottomLabel() : getTopLabel();
            }
            signals.draw(canvas, labelPanel, bodyPanel, formatter, layoutCache, labelSettings,
                    firstLabel, secondLabel);
            // Wi-Fi is drawn only when the arranged slot is visible.
            if (indicators.isVisible(wifiSlot)) {
                WifiIconRenderer wifiIcon = this.wifiRenderer;
                Style wifiLayoutStyle = settings.isDualSimReady() ? primarySlot.getStyle() : Style.LAYERED;
                float wifiCenterX = primaryPanel.getContentCenterX(settings);
                float wifiCenterY = primaryPanel.getContentCenterY(settings);
                // The cell width is the full dual icon width in dual mode, otherwise twice the
                // scaled half-width, in both cases multiplied by scale.
                float cellWidth = (settings.isDualSimReady() && primaryPanel.dualMode
                        ? primaryPanel.getIconWidth(settings)
                        : primaryPanel.getScaledHalfWidth(1.0F) * 2.0F) * scale;
                float wifiStart = indicators.getStart(wifiSlot);
                float wifiCenter = (indicators.getEnd(wifiSlot) + wifiStart) / 2.0F;
                int primaryWifiSize = primarySlot.getWifiSize();
                preferences.ensureLoaded();
                SlotConfig sizeSlot = preferences.secondary;
                // The icon size blends from the primary to the secondary Wi-Fi size; sizes 20 and
                // 24 at progress 0.5 give 22.
                wifiIcon.setSize(Math.round(MotionInterpolators.lerp(primaryWifiSize, sizeSlot.getWifiSize(),
                        MotionInterpolators.clamp(batteryProgress))));
                RectF iconBounds = wifiIcon.bounds;
                float iconWidth = iconBounds.width();
                WifiArcLayout arcLayout = this.wifiLayout;
                preferences.ensureLoaded();
                SlotConfig arcSlot = preferences.secondary;
                arcLayout.layout(wifiCenter, 0.0F, arcSlot.getSignalScalePercent() / 100.0F,
                        wifiCenterX * scale + originX, wifiCenterY * scale + originY, cellWidth,
                        iconWidth, iconBounds.height(), batteryProgress, true);
                ArcSegment segment = ((ArcGeometry) this.wifiLayout.geometry).segment;
                float duoBlend;
                // For DUO, duoBlend is theme.duoProgress clamped to 0..1, with non-finite values
                // becoming 0; other styles use 1. The final alpha moves toward 1 as progress
                // grows, so duoBlend 0.3 at progress 0.5 gives 0.65.
                if (wifiLayoutStyle == Style.DUO) {
                    float blend = theme.duoProgress;
                    duoBlend = Float.isFinite(blend) ? Math.max(0.0F, Math.min(1.0F, blend)) : 0.0F;
                } else {
                    duoBlend = 1.0F;
                }
                WifiIconRenderer wifiPainter = this.wifiRenderer;
                DuoRenderer panelWifi = primaryPanel.duoRenderer;
                // The Wi-Fi level comes from the settings when Wi-Fi is ready and from the panel's
                // dual renderer otherwise.
                wifiPainter.draw(canvas, tint, settings.isWifiReady() ? settings.wifiLevel : panelWifi.level,
                        segment.x, segment.y, segment.length() / iconWidth,
                        MotionInterpolators.lerp(MotionInterpolators.clamp(duoBlend), 1.0F,
                                MotionInterpolators.clamp(batteryProgress)));
            }
            if (effectsVisible) {
                if (morph.isValid) {
                    morphBodyRenderer.prepare(this.primaryPanel, this.secondaryPanel, this.textMeasurer,
                            settings, settings.batteryLevel, primaryIcon.labelPosition, originX, originY,
                            scale, morph.left, morph.top, morph.width, morph.height,
                            batteryProgress);
                    // Restoring in finally keeps the morph label renderer's canvas changes from
                    // leaking when it throws.
                    int morphSave = canvas.save();
                    try {
                        morphLabelRenderer.draw(canvas, morphGeometry, settings.batteryLevel, tint,
                                overlayMode, charge.stateMachine.getAlpha());
                    } finally {
                        canvas.restoreToCount(morphSave);
                    }
                }
                AnimationStateMachine effects = charge.stateMachine;
                // A valid morph fades the body out through morphBodyRenderer; without one, the
                // panel is redrawn with a fade mask and an alpha that falls over the first 18 % of
                // progress, so progress 0.09 gives 1 − smooth(0.5).
                if (effects.isMorphing() && morph.isValid) {
                    morphBodyRenderer.draw(canvas, this.primaryPanel, this.settings, tint,
                            primaryIcon.vertical, 1.0F - morph.morphFactor);
                } else if (effects.isMorphing()) {
                    boolean verticalPanel = primaryIcon.vertical;
                    boolean morphActive = morph.isValid;
                    int fadeMask = textFlag | 1 | horizontalFlag | orientationFlag | topFlag
                            | (morphActive ? NetworkSignalDrawable.FLAG_SKIP_EXTRA : (short) 0);
                    float bodyAlpha = 1.0F - (morphActive
                            ? morph.morphFactor
                            : MotionInterpolators.smooth(MotionInterpolators.clamp(batteryProgress) / 0.18F));
                    primaryPanel.drawSafely(canvas, originX, originY, cellSize, settings, tint,
                            verticalPanel, fadeMask, bodyAlpha, Float.NaN);
                }
                if (hasOverlay) {
                    // An alpha layer is pushed only when the effect alpha is below 1 and a bounded
                    // layer only when the overlay needs one; -1 marks a layer that was not pushed,
                    // and the nested finally blocks pop the layers in reverse order.
                    int saveLayerAlpha;
                    if (effects.getAlpha() < 1.0F) {
                        saveLayerAlpha = canvas.saveLayerAlpha(null, Math.round(effects.getAlpha() * 255.0F));
                    } else {
                        saveLayerAlpha = -1;
                    }
                    int saveLayer;
                    if (overlay.needsLayer()) {
                        saveLayer = canvas.saveLayer(labelBounds, null);
                    } else {
                        saveLayer = -1;
                    }
                    int labelSave = canvas.save();
                    try {
                        // The pill is drawn in the battery's coordinate space that was recorded
                        // earlier.
                        canvas.translate(clipOffsetX, clipOffsetY);
                        float labelScale = clipScale;
                        canvas.scale(labelScale, labelScale);
                        TextCache labelText = this.textMeasurer;
                        NetworkSignalDrawable textPanel = this.secondaryPanel;
                        TextLayoutSolver placement = this.labelPlacement;
                        DisplayPosition position = overlay.hideText ? DisplayPosition.HIDDEN : primaryIcon.labelPosition;
                        int batteryLevel = settings.batteryLevel;
                        int color = overlayMode;
                        float labelAlpha;
                        // The label alpha is the morph start while the morph is valid, ramps over
                        // the first 18 % of chargeProgress while morphing, and is 1 otherwise.
                        if (morph.isValid) {
                            labelAlpha = morph.morphStart;
                        } else if (effects.isMorphing()) {
                            labelAlpha = MotionInterpolators.smooth(
                                    MotionInterpolators.clamp(theme.chargeProgress) / 0.18F);
                        } else {
                            labelAlpha = 1.0F;
                        }
                        labelText.drawPill(canvas, textPanel, settings, placement, position, batteryLevel,
                                color, labelAlpha, morph.isValid ? morph : null);
                    } finally {
                        canvas.restoreToCount(labelSave);
                        try {
                            // The overlay draws after the pill's transform is undone but still
                            // inside any layers that were pushed.
                            overlay.drawOverlay(canvas, overlayMode);
                        } finally {
                            if (saveLayer >= 0) {
                                canvas.restoreToCount(saveLayer);
                            }
                            if (saveLayerAlpha >= 0) {
                                canvas.restoreToCount(saveLayerAlpha);
                            }
                        }
                    }
                    // finish runs after every layer has been popped.
                    overlay.finish(canvas, settings, tint, primaryIcon.vertical);
                }
                // The layered effect draws from chargeLayout whenever the state machine's morph
                // progress is above 0.
                if (effects.morph.morphProgress > 0.0F) {
                    effectRenderer.drawLayered(canvas, this.chargeLayout, effects, settings.batteryLevel, tint,
                            overlayMode, originX, originY, scale);
                }
                // The pulse color is recomputed from the same inputs as the battery color.
                if (effects.isPulsing()) {
                    int pulseColor = MorphPredicates.batteryColor(settings.batteryLevel, settings.charging,
                            settings.powerSaving, settings.performanceMode, primaryIcon.vertical, tint,
                            primaryIcon.fillColor, primaryIcon.chargingColor, primaryIcon.saverColor,
                            primaryIcon.lowColor, primaryIcon.criticalColor);
                    effectRenderer.drawBatteryState(canvas, this.chargeLayout, charge.stateMachine, settings.batteryLevel,
                            tint, pulseColor, originX, originY, scale);
                }
            }
        } else {
            this.primaryPanel.drawStatic(canvas, originX, originY, cellSize, this.settings, tint, primaryIcon.vertical);
        }
        // This single restore undoes the centring translate, the scale and the content shift
        // together.
        canvas.restoreToCount(contentSave);

        // Standalone sample of the primary icon at its configured size.
        primaryPanel.setAnimationLevel(0.0F);
        primaryPanel.isMirrored = true;
        float sampleCenterX = (getWidth() + previewWidth) / 2.0F;
        NetworkSignalDrawable samplePanel = this.primaryPanel;
        float halfSample = sideIconSize / 2.0F;
        samplePanel.drawStatic(canvas, sampleCenterX - halfSample, centerY - halfSample, sideIconSize,
                this.settings, tint, primaryIcon.vertical);
        paint.setColor(theme.dark ? -1 : -16777216);
        // Text size is 12 sp, converted with scaledDensity.
        paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 12.0F);
        paint.setTextAlign(Paint.Align.CENTER);
        // The longer caption is used only when it fits within previewWidth minus 12 dp; otherwise
        // the shorter caption is drawn.
        String caption = paint.measureText("\u5b9e\u65f6\u9884\u89c8 \u00b7 \u70b9\u6309\u6362\u80cc\u666f")
                > previewWidth - dpToPx(12.0F)
                        ? "\u5b9e\u65f6\u9884\u89c8"
                        : "\u5b9e\u65f6\u9884\u89c8 \u00b7 \u70b9\u6309\u6362\u80cc\u666f";
        // The baseline is placed so that the text's descent sits 11 dp above the bottom edge.
        float captionY = getHeight() - dpToPx(11.0F) - paint.descent();
        canvas.drawText(caption, previewCenterX, captionY, paint);
        canvas.drawText(primarySlot.getSizeDp() + " dp", sampleCenterX, captionY, paint);
        paint.setColor(theme.dark ? -13090221 : -2892562);
        paint.setStrokeWidth(dpToPx(1.0F));
        // The divider runs along previewWidth, from 20 dp down to 24 dp above the bottom.
        canvas.drawLine(previewWidth, dpToPx(20.0F), previewWidth, getHeight() - dpToPx(24.0F), paint);
        // Another frame is requested only while the slot animator reports that it is running.
        if (currentAnimator.running) {
            postInvalidateOnAnimation();
        }
    }

    /**
     * The first failure is always logged; later ones are logged only 5000 ms after the last logged
     * one, because lastErrorTime changes only on a logged entry. Failures at 1000, 3000 and 6500
     * ms log the first and the last.
     */
    public final void logDrawFailure(RuntimeException failure) {
        try {
            long now = SystemClock.uptimeMillis();
            if (errorLogged && now - lastErrorTime < 5000L) {
                return;
            }
            errorLogged = true;
            lastErrorTime = now;
            String message = "Preview drawing failed; waiting for changed inputs";
            Log.w("CircularPreview", message, failure);
        } catch (RuntimeException ignored) {
            // Never let diagnostics break clipped preview rendering.
        }
    }

    /**
     * Returns the normalised detail text only when the first SIM is present, its radio is on, it
     * is in service and details are enabled; otherwise it returns null.
     */
    public final String getTopLabel() {
        DeviceStatus settings = this.settings;
        if (settings.firstHasSim()
                && settings.firstRadioOn()
                && settings.firstInService()
                && settings.showDetails) {
            return PreferenceHelper.normalizeLabel(settings.detailText);
        }
        return null;
    }

    /**
     * Mirrors getTopLabel for the second SIM and uses the same detailText.
     */
    public final String getBottomLabel() {
        DeviceStatus settings = this.settings;
        if (settings.secondHasSim()
                && settings.secondRadioOn()
                && settings.secondInService()
                && settings.showDetails) {
            return PreferenceHelper.normalizeLabel(settings.detailText);
        }
        return null;
    }

    /**
     * Rounds to the nearest whole pixel, so 24 dp at density 2.625 gives 63 and any fraction is
     * lost.
     */
    public final int dpToPx(float dp) {
        return Math.round(
                dp * getResources()
                        .getDisplayMetrics().density);
    }
}
