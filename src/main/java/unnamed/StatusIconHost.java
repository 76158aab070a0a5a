/*
 * Draws a network signal indicator over a status bar host view and, as the shade expands, animates
 * it toward the row of mobile and wifi icons. refresh reads reflected host and controller state
 * through StatusBarHooks to decide visibility and progress, and switches active, which saves and
 * restores the host's content description. measureChildren keeps the qualifying icon children and
 * their total width, and posts one PostUpdate when that width changes. draw uses those children,
 * progress and indicatorWidth to place the indicators and to redraw the native view and icons in
 * faded layers. A failure in refresh starts a 30-second backoff and deactivates the host.
 */
package unnamed;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import io.github.libxposed.api.XposedInterface;

import java.lang.invoke.VarHandle;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class StatusIconHost {
    public final View host;
    public final ViewGroup container;
    public final View anchor;
    public final boolean isEnd;
    public final boolean isStart;
    public final StatusBarHooks hooks;
    /**
     * Draws every indicator glyph; oemPainter configures it at the start of each draw.
     */
    public final NetworkSignalDrawable renderer = new NetworkSignalDrawable();
    /**
     * Icon views kept by the last measureChildren, in container order; draw walks them from last
     * to first.
     */
    public final ArrayList<View> children = new ArrayList<>();
    public final HookChain hookChain = new HookChain();
    public final AnimationHost drawHook;
    public final HostRunnable layoutHook;
    public CharSequence savedDescription;
    public ViewTreeObserver treeObserver;
    /**
     * Width of the strip reserved for the indicator at the row's end; this class reads it but
     * never assigns it.
     */
    public int indicatorWidth;
    /**
     * While set, measureChildren posts no further update; this class never clears it.
     */
    public boolean updatePosted;
    /**
     * Sum over kept children of width, both paddings and spacing, plus the container's end
     * padding, or 0 with no children.
     */
    public int totalWidth;
    /**
     * Stays -1 until the first draw reads it from the host or from its view holder.
     */
    public int stateValue = -1;
    /**
     * Starts at -1, so the first active refresh sees any non-negative size as a change and
     * requests a relayout.
     */
    public int lastSize = -1;
    /**
     * Merge progress set by refresh; at 0, draw takes the plain single-indicator path.
     */
    public float progress;
    public boolean hasMatches;
    public boolean active;
    public boolean suppressed;
    /**
     * elapsedRealtime in ms before which refresh treats the container as not ready.
     */
    public long backoffUntil;

    public StatusIconHost(StatusBarHooks hooks, View host, ViewGroup container, View anchor, boolean isEnd, boolean isStart) {
        if (hooks == null) throw new NullPointerException();
        if (host == null) throw new NullPointerException();
        this.hooks = hooks;
        this.host = host;
        this.container = container;
        this.anchor = anchor;
        this.isEnd = isEnd;
        this.isStart = isStart;
        final AnimationHost animationHost = new AnimationHost((byte) 28);
        animationHost.delegate = this;
        // Orders the delegate store before drawHook is published, so any reader of drawHook sees
        // its delegate; the second fence does the same for layoutHook.
        VarHandle.storeStoreFence();
        drawHook = animationHost;
        final HostRunnable dispatcher = new HostRunnable((byte) 2);
        dispatcher.target = this;
        VarHandle.storeStoreFence();
        layoutHook = dispatcher;
    }

    public final void onError(Throwable error) {
        // For example, an error at t=5000 keeps isContainerReady false until t=35000.
        backoffUntil = SystemClock.elapsedRealtime() + 30_000L;
        "fallback:".concat(error.getClass().getSimpleName());
        setActive(false);
    }

    /**
     * Has two paths: a single positioned indicator when the status bar is not hooked or progress
     * is 0, otherwise an animated merge of the indicators into the icon row.
     */
    public final void draw(final Canvas canvas, final AnimationHost hook) {
        try {
            hooks.module.oemPainter(renderer);
            // Read directly from the host when the field exists, otherwise through its view holder.
            if (hooks.stateValueField != null) {
                stateValue = hooks.stateValueField.getInt(host);
            } else {
                stateValue = hooks.holderStateValueField.getInt(hooks.viewHolderField.get(host));
            }
            // Capped by the smaller host side; for example, 48 scaled in a 40x30 host gives 30,
            // and a host with no area stops drawing.
            final float scaledSize = Math.min(getScaledSize(), Math.min(host.getWidth(), host.getHeight()));
            if (scaledSize <= 0) return;

            // The same iconUpdater.index selects from both orientation tables, so it must be in
            // range for each.
            final var horizontalStep = OrientationTable.X_OFFSETS[hooks.iconUpdater.index];
            final var iconLeft = UiHelpers.computeScaledStep(horizontalStep,
                    UiHelpers.computeMinimumOffset(host.getWidth(), scaledSize, hooks.module.oemWeight()), false);

            final var verticalStep = OrientationTable.Y_OFFSETS[hooks.iconUpdater.index];
            final var iconTop = UiHelpers.computeScaledStep(verticalStep,
                    UiHelpers.computeMaximumOffset(host.getHeight(), scaledSize, hooks.module.oemWeight()), false);

            final boolean rtl = host.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

            if (!hooks.statusBarHooked || progress == 0f) {
                // Each coordinate is computeOffset of host extent, scaled size, 2.0 and the table
                // offset.
                renderer.drawWithDefaults(canvas, HashUtil.computeOffset(host.getWidth(), scaledSize, 2.0F, iconLeft),
                        HashUtil.computeOffset(host.getHeight(), scaledSize, 2.0F, iconTop), scaledSize,
                        hooks.module.oemState(), stateValue, hooks.module.oemColoured());
                return;
            }

            final var state = hooks.module.oemState();
            // alpha fades the native view and the icons in, and inverseAlpha fades the indicators
            // out.
            final var alpha = UtilityHelpers.clamp01(progress);
            final var inverseAlpha = 1f - alpha;

            final float alf = host.getWidth();
            final float alw = scaledSize / 2f;
            // leftX sits half an icon in from the end edge; with width 200 and size 30 it is 185
            // in LTR and 15 in RTL. With indicatorWidth 40, alx1 is 160 and anW is 180.
            final float leftX = !rtl ? alf - alw : alw;
            final float iHd = host.getHeight();
            final float alh = iHd / 2f;
            final float alx1 = rtl ? 0.0f : alf - indicatorWidth;
            final float anW = indicatorWidth / 2f + alx1;
            // Source 0 starts at (leftX, mid-height) and is aimed at the centre of the reserved
            // strip.
            this.drawIndicator(canvas, 0, leftX, alh, anW, alh, scaledSize, progress, inverseAlpha, iconLeft, iconTop);

            if (alpha > 0f) {
                final int layer = canvas.saveLayerAlpha(0, 0, alf, iHd, Math.round(alpha * 255f));
                // hooks.drawing is raised only for the nested draw and restored to its saved value
                // on both the normal and the failing exit, and the layer is restored either way.
                final boolean saved = hooks.drawing;
                try {
                    // Both endpoints passed to lerp equal alx1.
                    final float offsetX = UtilityHelpers.lerp(anW - indicatorWidth / 2f, alx1, progress);
                    canvas.translate(offsetX, 0f);
                    hooks.drawing = true;
                    // The innermost pending hook chain draws the original view.
                    final HookChain chain = ((StatusIconHost) hook.delegate).hookChain;
                    // Reads the chain's backing array directly; an empty chain or a last item that
                    // is not a Chain is an error.
                    final Object last = chain.size == 0 ? null : ((Object[]) chain.items)[chain.size - 1];
                    if (!(last instanceof XposedInterface.Chain)) {
                        throw new IllegalStateException("Missing native draw chain");
                    }
                    ((XposedInterface.Chain) last).proceed();
                } catch (Throwable error) {
                    hooks.drawing = saved;
                    LayerUtils.restoreLayer(canvas, layer, error);
                    throw error;
                }
                hooks.drawing = saved;
                LayerUtils.restoreLayer(canvas, layer, null);
            }

            final var tintWidth = indicatorWidth;
            // The icon row starts inside the strip and the container's end padding; with width
            // 200, strip 40 and padding 8 it starts at 152 in LTR and 48 in RTL.
            final var baseX = !rtl ? alf - tintWidth - container.getPaddingEnd()
                    : tintWidth + container.getPaddingEnd();
            // The ring offset is measured on a 120-unit scale around mid-height, so an offset of
            // 60 gives exactly alh.
            final var wifiY = (renderer.getRingOffset(1, state) - 60.0F) * scaledSize / 120.0F + alh;
            final var spacing = hooks.iconSpacingField == null ? 0 : hooks.iconSpacingField.getInt(container);
            float truncatedLeft = 0f;
            if (hooks.translateXMethod != null) {
                // Subtracted from every icon centre below; 0 when the hook has no such method.
                truncatedLeft = (Float) hooks.translateXMethod.invoke(host);
            }

            var currentX = baseX;
            var wifiDrawn = false;
            var cellularDrawn = false;
            float centerX = leftX;
            // Steps currentX toward the start for each icon; in LTR with currentX 152, width 20,
            // paddings 2 and spacing 4, baseLeft is 130 and the next currentX is 124.
            for (var index = children.size() - 1; index >= 0; index--) {
                final var view = children.get(index);
                final float viewWidth = view.getMeasuredWidth();
                final float baseLeft;
                if (!rtl) {
                    baseLeft = currentX - view.getPaddingEnd() - viewWidth;
                    currentX = baseLeft - view.getPaddingStart() - spacing;
                } else {
                    baseLeft = currentX + view.getPaddingEnd();
                    currentX = baseLeft + viewWidth + view.getPaddingStart() + spacing;
                }
                final boolean isSecondary = hooks.altViewClass.isInstance(view);
                final Method measureMethod = isSecondary ? hooks.wifiTranslateMethod : hooks.mobileTranslateMethod;
                // The per-type translation counts only when the method exists and the view is an
                // instance of its declaring class; otherwise it is 0.
                final float measure = measureMethod == null || !measureMethod.getDeclaringClass().isInstance(view)
                        ? 0f
                        : (Float) measureMethod.invoke(view);

                // The cellular target sits 45.5/120 of the size below wifiY; size 120 puts it 45.5
                // px lower.
                final float targetY = scaledSize * 45.5F / 120.0F + wifiY;
                centerX = baseLeft + viewWidth / 2f + measure - truncatedLeft;
                // Wifi flies to the first wifi view met. Cellular flies to the first mobile view
                // whose network type equals networkLevel, and takes wifi along when wifi is not
                // ready.
                if (isSecondary) {
                    if (state.isWifiReady() && !wifiDrawn) {
                        drawIndicator(canvas, 1, leftX, wifiY, centerX, alh, scaledSize, progress, inverseAlpha,
                                iconLeft, iconTop);
                        wifiDrawn = true;
                    }
                } else if (!cellularDrawn && hooks.networkTypeField.getInt(view) == state.networkLevel) {
                    if (!state.isWifiReady() && !wifiDrawn) {
                        drawIndicator(canvas, 1, leftX, wifiY, centerX, alh, scaledSize, progress, inverseAlpha,
                                iconLeft, iconTop);
                        wifiDrawn = true;
                    }
                    drawIndicator(canvas, 2, leftX, targetY, centerX, alh, scaledSize, progress, inverseAlpha,
                            iconLeft, iconTop);
                    cellularDrawn = true;
                }

                // Each icon is redrawn in its own faded layer, with the same save and restore of
                // hooks.drawing as the native view.
                if (alpha > 0f) {
                    final int iconLayer = canvas.saveLayerAlpha(0, 0, alf, iHd, Math.round(alpha * 255f));
                    final boolean iconSaved = hooks.drawing;
                    final var initialX = centerX - viewWidth / 2f;
                    try {
                        final var progressApha = UtilityHelpers.clamp01(progress);
                        final float transX = UtilityHelpers.lerp(initialX, baseLeft, progressApha);
                        // The x terms cancel for every progress, so the view stays at baseLeft -
                        // truncatedLeft; only y moves, from targetY to mid-height.
                        canvas.translate(transX - truncatedLeft * progressApha - (1.0F - progressApha) * measure,
                                UtilityHelpers.lerp(targetY, alh, progress) - view.getHeight() / 2f);

                        hooks.drawing = true;
                        view.draw(canvas);
                    } catch (Throwable error) {
                        hooks.drawing = iconSaved;
                        LayerUtils.restoreLayer(canvas, iconLayer, error);
                        throw error;
                    }
                    hooks.drawing = iconSaved;
                    LayerUtils.restoreLayer(canvas, iconLayer, null);
                }
            }

            // An indicator with no matching icon flies to the last computed centre, which is leftX
            // when there are no children.
            if (!wifiDrawn) {
                drawIndicator(canvas, 1, leftX, wifiY, centerX, alh, scaledSize, progress, inverseAlpha, iconLeft, iconTop);
            }
            if (!cellularDrawn) {
                // A missing cellular target is measured from mid-height, not from wifiY.
                final var alim = scaledSize * 45.5F / 120.0F + alh;
                drawIndicator(canvas, 2, leftX, alim, centerX, alh, scaledSize, progress, inverseAlpha, iconLeft, iconTop);
            }
        } catch (Throwable error) {
            // Any Throwable, including checked reflection errors, leaves unchanged through
            // sneakyThrow.
            throw sneakyThrow(error);
        }
    }

    /**
     * Draws one source with mask 1 << sources (source 2 gives 4), moving from the start point
     * toward the icon point while the orientation offsets fade with progress; it draws nothing
     * once inverseAlpha reaches 0.
     */
    public final void drawIndicator(Canvas canvas, int sources, float startX, float startY, float iconLeft, float iconTop, float size, float progress, float inverseAlpha, float offsetX, float offsetY) {
        if (inverseAlpha <= 0f) return;
        renderer.setAnimationLevel(progress);
        final float indicatorX = (1.0F - UtilityHelpers.clamp01(progress)) * offsetX
                + UtilityHelpers.lerp(startX, iconLeft, progress) - size / 2f;
        final float baseY = (1.0F - UtilityHelpers.clamp01(progress)) * offsetY
                + UtilityHelpers.lerp(startY, iconTop, progress);
        // Lifts by the ring offset on a 120-unit scale; offset 60 at size 30 lifts it 15 px.
        final float indicatorY = baseY - renderer.getRingOffset(sources, hooks.module.oemState()) * size
                / 120.0F;
        renderer.drawScaled(canvas, indicatorX, indicatorY, size, hooks.module.oemState(),
                stateValue, hooks.module.oemColoured(), 1 << sources, inverseAlpha, Float.NaN);
    }

    public final int getScaledSize() {
        // Converts oemSize by display density and rounds; 20 at density 2.75 gives 55.
        return Math.round(hooks.module.oemSize() * host.getResources().getDisplayMetrics().density);
    }

    /**
     * Recomputes visibility, merge progress and size from reflected state; any failure goes to
     * onError.
     */
    public final void refresh() {
        try {
            final Object controller = hooks.holderRef.get();
            // Without a controller, btState is -1 and isEnabled is true, so visible comes out
            // false in both branches.
            final int btState = controller != null ? hooks.stateField.getInt(controller) : -1;
            final boolean isEnabled = controller == null || hooks.enabledField.getBoolean(controller);

            final Display display = host.getDisplay();
            // Only the default display while its state is ON counts.
            final boolean isDisplayOn = display != null && display.getDisplayId() == Display.DEFAULT_DISPLAY
                    && display.getState() == Display.STATE_ON;

            final boolean isHostReady = host.getVisibility() == View.VISIBLE
                    && (hooks.hiddenField == null || !hooks.hiddenField.getBoolean(host))
                    && (hooks.collapsedField == null || !hooks.collapsedField.getBoolean(host))
                    && (hooks.dismissedField == null || !hooks.dismissedField.getBoolean(host));

            // The holder check applies only when the hook has a view holder field, and the backoff
            // from onError must have expired.
            final boolean isContainerReady = (hooks.viewHolderField == null
                    || hooks.viewHolderField.get(host) != null)
                    && hooks.module.oemReady()
                    && hooks.receiverRegistered
                    && SystemClock.elapsedRealtime() >= backoffUntil;

            final boolean isParentMatch = container.getParent() == host.getParent();

            // Walks the host's ancestors looking for anchor, stopping at the first parent that is
            // not a View.
            boolean isAnchorMatch = false;
            ViewParent p = host.getParent();
            while (p instanceof View) {
                if (p == anchor) {
                    isAnchorMatch = true;
                    break;
                }
                p = p.getParent();
            }

            hasMatches = hooks.isCoveredByFakeIcon(this);
            // The anchor counts as present when it is shown or a fake icon covers this host.
            final boolean isNativeAnchorHooked = anchor.isShown() || hasMatches;
            final boolean visible;
            // Start hosts also need the status bar hooked; they show at btState 0, or at 1 or 2
            // with the lockscreen option on.
            if (isStart) {
                visible = hooks.statusBarHooked && hooks.module.oemEnabled() && isContainerReady
                        && isHostReady && isNativeAnchorHooked && isDisplayOn && !isEnabled
                        && (btState == 0 || (hooks.module.oemLockscreen()
                        && (btState == 1 || btState == 2)));
            } else {
                final boolean oemEnabled = hooks.module.oemEnabled();
                final boolean oemLockscreen = hooks.module.oemLockscreen();
                // End hosts show only at btState 1 or 2 with the lockscreen option; other hosts
                // show only at btState 0.
                visible = oemEnabled && isContainerReady
                        && isHostReady && isNativeAnchorHooked && isDisplayOn && !isEnabled
                        && (isEnd
                        ? oemLockscreen && (btState == 1 || btState == 2)
                        : btState == 0);
            }

            final boolean shouldHide = !visible || !isParentMatch || !isAnchorMatch || suppressed;

            // Progress is smoothStep of expandFraction only in merged mode and, for end hosts,
            // only when covered by a fake icon; otherwise it is 0.
            final float alpha = hooks.statusBarHooked && !hooks.module.oemKeepMergedShade()
                    && (!isEnd || hasMatches)
                    ? UtilityHelpers.smoothStep(hooks.expandFraction)
                    : 0f;
            if (progress != alpha) {
                progress = alpha;
                // While inactive, no relayout happens here; setActive below requests one when
                // active changes.
                if (active) invalidateViews();
            }

            if (shouldHide && !suppressed && isParentMatch && isAnchorMatch) hooks.module.oemEnabled();

            setActive(!shouldHide);
            final var currentSize = getScaledSize();
            // A size change relays out only while active, and lastSize is not updated while
            // inactive.
            if (active && currentSize != lastSize) {
                lastSize = currentSize;
                invalidateViews();
            }
            if (active) {
                final String description = hooks.module.oemState().describe();
                // Compared first so that equal text is not set again.
                if (!TextUtils.equals(description, host.getContentDescription())) {
                    host.setContentDescription(description);
                }
            }
        } catch (Throwable error) {
            onError(error);
        }
    }

    public final void invalidateViews() {
        host.requestLayout();
        container.requestLayout();
        host.invalidate();
        container.invalidate();
    }

    /**
     * Does nothing when the state is unchanged. Activating saves the host's description and
     * deactivating restores it, so text written by refresh while active is discarded.
     */
    public final void setActive(boolean active) {
        if (this.active == active) return;
        if (active) savedDescription = host.getContentDescription();
        this.active = active;
        if (!active) {
            host.setContentDescription(savedDescription);
            savedDescription = null;
        }
        invalidateViews();
    }

    /**
     * Rebuilds children from the container's mobile and alt icon views, skipping any that are
     * gone, have no holder, are not visible, are blocked, or sit in an ignored slot.
     */
    public final void measureChildren(int widthMeasureSpec, int heightMeasureSpec) throws IllegalAccessException, InvocationTargetException {
        final int oldWidth = totalWidth;
        children.clear();
        totalWidth = 0;

        final int spacing = (hooks.iconSpacingField == null) ? 0 : hooks.iconSpacingField.getInt(container);

        final int childCount = container.getChildCount();
        for (int index = 0; index < childCount; index++) {
            final View child = container.getChildAt(index);
            if (!hooks.mobileViewClass.isInstance(child) && !hooks.altViewClass.isInstance(child)) {
                continue;
            }
            final Object holder = hooks.iconHolderField.get(child);
            if (child.getVisibility() == View.GONE || holder == null) continue;
            if (!Boolean.TRUE.equals(hooks.isVisibleMethod.invoke(holder))) continue;

            if (Boolean.TRUE.equals(hooks.isIconBlockedMethod.invoke(child))) continue;

            if (CollectionUtils.containsElement(ListUtils.asList(hooks.ignoredSlotsField.get(container)),
                    hooks.slotMethod.invoke(child))) {
                continue;
            }

            // Each kept view is forced visible before it is measured.
            hooks.setSlotStateMethod.invoke(child, View.VISIBLE, false);
            // The width is UNSPECIFIED, with the parent's size as a hint, so each icon reports its
            // natural width; views that measure zero are dropped.
            hooks.measureChildMethod.invoke(container, child,
                    View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(widthMeasureSpec),
                            View.MeasureSpec.UNSPECIFIED), heightMeasureSpec);

            if (child.getMeasuredWidth() > 0) {
                children.add(child);
                // Width 20, paddings 2 and 2 and spacing 4 add 28 per icon; two icons plus end
                // padding 8 give 64.
                totalWidth += child.getMeasuredWidth() + child.getPaddingStart() + child.getPaddingEnd() + spacing;
            }
        }
        if (!children.isEmpty()) totalWidth += container.getPaddingEnd();

        // Only a width change posts an update, and only while none is flagged as pending.
        if (oldWidth != totalWidth && !updatePosted) {
            updatePosted = true;
            final PostUpdate update = new PostUpdate((byte) 2);
            update.owner = this;
            VarHandle.storeStoreFence();
            hooks.handler.post(update);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
