/*
 * Runs per-frame work for status bar hosts just before each draw, choosing a branch by the mode
 * byte fixed at construction and acting on a target assigned afterwards. Mode 0 recomputes an
 * encoded state from its BatteryIslandHost and refreshes the layout only when that value changes.
 * Mode 1 drives the module's shared frame gate, the host scale, anchor capture and attachment,
 * clip offsets and spring-driven layout sync between the host, an attached control center host and
 * a transfer peer. Other modes reread mobile signal levels by reflection and report changes to the
 * module. Each branch casts and dereferences target on every call, so it must hold the right host
 * before the first pre-draw callback. Mode 1 keeps its memory between frames in the host's
 * FrameClock and AttachController, not in this object.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.elvetor.circular.hook.runtime.ModuleMain;


import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Pre-draw listener whose behaviour depends on mode. Modes 0 and 1 expect target to be a
 * BatteryIslandHost and any other mode a StatusIconHost, so a mismatched target fails with
 * ClassCastException. Returning false cancels the current draw pass.
 */
public final class HostRunnable implements ViewTreeObserver.OnPreDrawListener {
    /**
     * Selects the branch in onPreDraw; because it is final, one listener serves one kind of host
     * for its whole lifetime.
     */
    public final byte mode;
    /**
     * Not set by the constructor, so the caller assigns it after construction; a null value fails
     * with NullPointerException on the first field access in any branch.
     */
    public Object target;

    public HostRunnable(final byte mode) {
        this.mode = mode;
    }

    @Override
    @SuppressWarnings({"SameReturnValue", "unused"})
    public final boolean onPreDraw() {
        switch (this.mode) {
            case 0: {
                final BatteryIslandHost self = (BatteryIslandHost) target;
                // A detached host skips all work and lets the draw go ahead.
                if (!self.detached) {
                    ((ViewStateHolder) self.layoutWatcher.data).dirty = false;
                    // The watcher's dirty flag is cleared before this try, so it stays cleared
                    // even when encoding or refreshing throws.
                    try {
                        // The encoded state is compared with the value stored on the previous
                        // frame in lastSyncTime; only a difference triggers refresh.
                        final long state = self.encodeState();
                        if (state != self.lastSyncTime) {
                            self.lastSyncTime = state;
                            self.refresh();
                            self.updateLockLayout();
                            // If the refresh requested a layout on the parent, returning false
                            // cancels this draw so that the frame is drawn after the new layout.
                            return !self.parentGroup.isLayoutRequested();
                        }
                        // Unchanged state still updates the lock layout but never cancels the
                        // draw.
                        self.updateLockLayout();
                        return true;
                    } catch (final Throwable t) {
                        // Failures before retryDeadline are swallowed silently; from the deadline
                        // on, each failing frame goes to handleError, and the draw proceeds either
                        // way.
                        if (SystemClock.elapsedRealtime() >= self.retryDeadline) {
                            self.handleError("keyguard visibility", t);
                        }
                        return true;
                    }
                }
                return true;
            }
            case 1: {
                final BatteryIslandHost self = (BatteryIslandHost) target;
                final ViewGroup group = self.parentGroup;
                final View view = self.hostView;
                final ModuleMain mod = self.module;
                if (!self.detached) {
                    // Alignment is synchronized on every frame, before the shared frame gate.
                    mod.synchronizeAlignment(self);
                    final long drawingTime = view.getDrawingTime();
                    // Run the shared frame work at most once per drawing time
                    if (!mod.frameGate.hasFrame || drawingTime != mod.frameGate.lastFrameTime) {
                        // hasFrame separates an unset gate from a lastFrameTime of zero, so the
                        // first frame always runs frameWork; hosts sharing this module share the
                        // gate, so only the first to reach a given drawing time runs the work.
                        mod.frameGate.hasFrame = true;
                        mod.frameGate.lastFrameTime = drawingTime;
                        mod.frameWork.run();
                    }
                    mod.drawingClips.attach(self);
                    // The scale is compared exactly, so a steady scale causes no extra invalidate.
                    final float scale = self.computeScale();
                    if (scale != self.scale) {
                        self.scale = scale;
                        view.invalidate();
                    }
                    final ViewGroup parent = self.parentGroup;
                    final FrameClock frameClock = self.frameClock;
                    final int phase = self.hostType;
                    final AttachController attach = self.transform;
                    final int[] screen = self.windowLocation;
                    // Anchor capture runs only for host type 5 while the module reports stacked
                    // mode.
                    if (phase == 5 && mod.stackedOn()) {
                        // Capture requires all of these: attached to a window, forceHidden set,
                        // left-to-right layout, and no pending layout on either the group or the
                        // view.
                        final boolean safe = view.isAttachedToWindow() && self.forceHidden && view.getLayoutDirection() != View.LAYOUT_DIRECTION_RTL && !group.isLayoutRequested() && !view.isLayoutRequested();
                        final float morph = mod.control, value = mod.morphValue();
                        // Non-finite control or morph values skip the whole capture and leave the
                        // frame clock untouched.
                        if (Float.isFinite(morph) && Float.isFinite(value)) {
                            final float clampedControl = UtilityHelpers.clamp01(morph);
                            final float clampedMorph = UtilityHelpers.clamp01(value);
                            // wasSeeded is read before seeding, so the first finite frame only
                            // records the values and can neither set the direction nor capture
                            // anchors.
                            final boolean wasSeeded = frameClock.seeded;
                            // Track whether either value moved backwards since the previous frame
                            if (wasSeeded) {
                                // A backward move of either value wins over a forward move of the
                                // other, and equal values keep the previous direction; last
                                // 0.6/0.6 and now 0.7/0.5 gives reversed true.
                                if (clampedControl < frameClock.lastControl || clampedMorph < frameClock.lastMorph) {
                                    frameClock.reversed = true;
                                } else if (clampedControl > frameClock.lastControl || clampedMorph > frameClock.lastMorph) {
                                    frameClock.reversed = false;
                                }
                            }
                            frameClock.lastControl = clampedControl;
                            frameClock.lastMorph = clampedMorph;
                            frameClock.seeded = true;
                            // Capture only on a seeded, forward-moving frame where both clamped
                            // values pass the UiHelpers threshold.
                            if (wasSeeded && !frameClock.reversed && safe && UiHelpers.bothAboveThreshold(clampedControl, clampedMorph)) {
                                int labelWidth = ColorMatrices.baseLabelWidth(self);
                                int targetWidth = ColorMatrices.computeTransferWidth(self, labelWidth, self.hideCount);
                                // Anchors are taken only once the view is at least as wide as the
                                // computed transfer width.
                                if (targetWidth > 0 && view.getWidth() >= targetWidth) {
                                    view.getLocationOnScreen(screen);
                                    // Logs whenever anchorX is not finite, which covers the first
                                    // capture and any capture after an earlier failed one.
                                    if (!Float.isFinite(self.anchorX)) {
                                        final float capturedControl = mod.control, capturedMorph = mod.morphValue();
                                        final int screenLeft = screen[0];
                                        mod.log(Log.INFO, "Circular", "neighbourAnchorCaptured control=" + capturedControl + " morph=" + capturedMorph + " screenLeft=" + screenLeft);
                                    }
                                    final int[] location = attach.locationBuffer;
                                    // Stays NaN if reading the location or the anchor offset
                                    // throws; a NaN anchorX later keeps shouldAnimate false.
                                    float anchorX = Float.NaN;
                                    try {
                                        view.getLocationOnScreen(location);
                                        // Screen left minus the left anchor's offset for the
                                        // group; a left of 300 and an offset of 20 give 280.
                                        anchorX = location[0] - attach.leftAnchor.offsetOf(group);
                                    } catch (final RuntimeException | LinkageError ignored) {
                                    }
                                    self.anchorX = anchorX;
                                    BatteryIslandHost attachedHost = mod.preferredAttachedControlCenterHost();
                                    // anchorY is computed only against an attached host of type 6,
                                    // otherwise it is NaN, which also keeps shouldAnimate false.
                                    self.anchorY = attachedHost != null && attachedHost.hostType == 6 ? attach.computeCorrection(attachedHost, attachedHost.motion.currentTarget()) : Float.NaN;
                                    // The remaining fields record the context of this capture:
                                    // control center settings, whether the view is right-to-left,
                                    // the configuration hash and the root view size.
                                    self.controlSettings = mod.controlCenterSettings();
                                    self.shown = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
                                    self.columnCount = view.getResources().getConfiguration().hashCode();
                                    self.slotWidth = view.getRootView().getWidth();
                                    self.slotHeight = view.getRootView().getHeight();
                                }
                            }
                        }
                    }
                    // Only host type 5 runs attachment; other types go straight to the final dirty
                    // reset.
                    if (phase == 5) {
                        // If any condition here fails, all anchors are reset at the end of this
                        // branch.
                        if (phase == 5 && self.drawing && self.merged && !self.ambient && view.isAttachedToWindow() && self.forceHidden) {
                            // alignedControl keeps shouldAnimate false and makes the width check
                            // below react to any mismatch, not only to growth.
                            final boolean alignedControl = UiHelpers.isNearlyIdentical(mod.control, mod.morphValue());
                            final BatteryIslandHost attachedHost = mod.preferredAttachedControlCenterHost();
                            // Animation needs a type 6 attached host, control and morph that
                            // differ, finite anchors from a capture, left-to-right layout, and
                            // either a value below the threshold or a backward-moving frame.
                            boolean shouldAnimate = attachedHost != null && attachedHost.hostType == 6 && !alignedControl && Float.isFinite(self.anchorY) && Float.isFinite(self.anchorX) && view.getLayoutDirection() != View.LAYOUT_DIRECTION_RTL && (!UiHelpers.bothAboveThreshold(mod.control, mod.morphValue()) || frameClock.reversed);
                            if (shouldAnimate) {
                                final float anchorY = self.anchorY;
                                final int hostTarget = attachedHost.motion.currentTarget();
                                final OffsetAnchor rightAnchor = attach.rightAnchor;
                                final OffsetAnchor leftAnchor = attach.leftAnchor;
                                final ViewGroup hostGroup = attachedHost.parentGroup;
                                // The attached host must also be a different host than this one
                                // and report a positive motion target; any failed check releases
                                // the attachment.
                                if (self != attachedHost && !self.detached && !attachedHost.detached && self.merged && attachedHost.merged && phase == 5
                                        && attachedHost.hostType == 6 && hostTarget > 0 && Float.isFinite(anchorY)) {
                                    try {
                                        if (view.isAttachedToWindow() && attachedHost.hostView.isAttachedToWindow()) {
                                            // Anchors still bound to other groups are released first
                                            if ((leftAnchor.attachedView != null && leftAnchor.attachedView != group)
                                                    || (rightAnchor.attachedView != null && rightAnchor.attachedView != hostGroup)) {
                                                attach.resetAnchors();
                                            }
                                            // A non-finite correction releases the attachment
                                            // instead of applying NaN offsets.
                                            final float correction = attach.computeCorrection(attachedHost, hostTarget);
                                            if (!Float.isFinite(correction)) {
                                                attach.releaseAttachment();
                                            } else {
                                                // The shift is never negative: anchorY 40 and
                                                // correction 25 give 15, while correction 50 gives
                                                // 0.
                                                final float shift = Float.isFinite(anchorY) && Float.isFinite(correction) ? Math.max(0.0f, anchorY - correction) : 0.0f;
                                                // The right anchor is applied first and, if it
                                                // fails, the left one is not tried; either failure
                                                // calls releaseAttachment.
                                                if (!rightAnchor.apply(hostGroup, shift) || !leftAnchor.apply(group, shift)) {
                                                    attach.releaseAttachment();
                                                }
                                            }
                                        } else {
                                            attach.releaseAttachment();
                                        }
                                    } catch (final RuntimeException | LinkageError t) {
                                        attach.releaseAttachment();
                                    }
                                } else {
                                    attach.releaseAttachment();
                                }
                            } else {
                                attach.releaseAttachment();
                            }
                            int labelWidth = ColorMatrices.baseLabelWidth(self);
                            // Without a pending update the attachment is dropped and animation is
                            // off for the rest of this frame; labelWidth is read again after the
                            // release.
                            if (shouldAnimate && !self.pendingUpdate) {
                                attach.releaseAttachment();
                                labelWidth = ColorMatrices.baseLabelWidth(self);
                                shouldAnimate = false;
                            }
                            final int targetWidth = ColorMatrices.computeTransferWidth(self, labelWidth, self.hideCount);
                            if (shouldAnimate && self.pendingUpdate && targetWidth > 0) {
                                view.getLocationOnScreen(screen);
                                final int screenLeft = screen[0];
                                // The screen x that lies targetWidth in from the view's right
                                // edge: width 200, left 100 and target 150 give 150.
                                final float clipEdge = view.getWidth() + screenLeft - targetWidth;
                                final int[] location = attach.locationBuffer;
                                final OffsetAnchor clipAnchor = attach.clipAnchor;
                                if (!self.detached && self.drawing && self.merged && phase == 5 && Float.isFinite(clipEdge)) {
                                    try {
                                        view.getLocationOnScreen(location);
                                        final float currentLeft = location[0];
                                        // The clip anchor offset is clipEdge minus the current
                                        // left, which is width minus target width (50 in the
                                        // example) when the view did not move between the two
                                        // reads; a false return resets the anchor.
                                        if (!clipAnchor.apply(parent, Float.isFinite(currentLeft) && Float.isFinite(clipEdge) ? clipEdge - currentLeft : 0.0f)) {
                                            clipAnchor.reset();
                                        }
                                    } catch (final RuntimeException | LinkageError t) {
                                        clipAnchor.reset();
                                    }
                                } else {
                                    clipAnchor.reset();
                                }
                            }
                            // attachedHost from above may be null here, and peer may be null as
                            // well; both cases reset the anchors below.
                            final BatteryIslandHost peer = mod.transferHost(0);
                            final float p = mod.morphValue();
                            // clip refers to attach.rightAnchor and left refers to
                            // attach.clipAnchor.
                            final OffsetAnchor clip = attach.rightAnchor;
                            final OffsetAnchor left = attach.clipAnchor;
                            final SpringModel spring = attach.morphSpring;
                            final ArrayList<View> peerViews = attach.peerViews, hostViews = attach.hostViews, ownViews = attach.ownViews;
                            final TextLayoutHolder layoutSync = attach.layoutSync;
                            final SpringModel clipSpring = attach.edgeSpring;
                            if (attachedHost != null) {
                                final ViewGroup peerGroup = attachedHost.parentGroup;
                                // peerView starts as the attached host's parent group and is where
                                // the icon search below begins.
                                View peerView = peerGroup;
                                if (peer != null) {
                                    final ViewGroup border = peer.parentGroup;
                                    // Every host must be merged, attached to a window and not
                                    // detached, the own and attached hosts not ambient, stacked
                                    // mode on and the layout left-to-right; otherwise the anchors
                                    // are reset.
                                    if (self.merged && attachedHost.merged && !self.detached && !attachedHost.detached && !peer.detached && !self.ambient && !attachedHost.ambient && mod.stackedOn() && view.isAttachedToWindow() && attachedHost.hostView.isAttachedToWindow() && peer.hostView.isAttachedToWindow() && view.getLayoutDirection() != View.LAYOUT_DIRECTION_RTL) {
                                        try {
                                            final int configHash = view.getResources().getConfiguration().hashCode();
                                            final int rootWidth = view.getRootView().getWidth();
                                            final int rootHeight = view.getRootView().getHeight();
                                            // Any change in the groups, settings, session,
                                            // configuration hash or root size resets the anchors
                                            // (except on the first fill, while trackedHost is
                                            // null) and then stores the new context.
                                            if (attach.trackedHost != group || attach.trackedView != peerView || attach.trackedPeer != border || !Comparisons.equal(attach.trackedSettings, mod.controlCenterSettings()) || !Comparisons.equal(attach.trackedSession, mod.sessionSettings()) || attach.trackedHash != configHash || attach.trackedWidth != rootWidth || attach.trackedHeight != rootHeight) {
                                                if (attach.trackedHost != null) {
                                                    attach.resetAnchors();
                                                }
                                                attach.trackedHost = group;
                                                attach.trackedView = peerView;
                                                attach.trackedPeer = border;
                                                attach.trackedSettings = mod.controlCenterSettings();
                                                attach.trackedSession = mod.sessionSettings();
                                                attach.trackedHash = configHash;
                                                attach.trackedWidth = rootWidth;
                                                attach.trackedHeight = rootHeight;
                                            }
                                            // trackedViews is cleared and the three view lists are
                                            // filled again on every frame.
                                            attach.trackedViews.clear();
                                            attach.collectViews(self, ownViews);
                                            attach.collectViews(attachedHost, hostViews);
                                            attach.collectViews(peer, peerViews);
                                            final float progress = UtilityHelpers.clamp01(p);
                                            spring.setTarget(progress, frameClock.reversed);
                                            // At or near zero progress the start level is
                                            // overwritten from the peer on every frame, and the
                                            // sync and clip anchor are reset.
                                            if (progress <= 0.0001f) {
                                                final float preview = attach.computeLevel(peer, peerViews, null);
                                                if (Float.isFinite(preview)) {
                                                    if (!Float.isFinite(clipSpring.scale) || progress <= 0.0001f) {
                                                        clipSpring.scale = preview;
                                                    }
                                                }
                                                layoutSync.reset();
                                                left.reset();
                                            } else {
                                                // Above zero progress the start level is seeded only
                                                // if it was never set, so it stays fixed while the
                                                // transition runs.
                                                if (!Float.isFinite(clipSpring.scale)) {
                                                    final float preview = attach.computeLevel(peer, peerViews, null);
                                                    if (Float.isFinite(preview) && (!Float.isFinite(clipSpring.scale) || progress <= 0.0001f)) {
                                                        clipSpring.scale = preview;
                                                    }
                                                }
                                                // Level of the attached host measured through the
                                                // right anchor; the final and blended levels below
                                                // derive from it.
                                                final float locationX = attach.computeLevel(attachedHost, hostViews, clip);
                                                View neighbour = peerView;
                                                float neighbourLevel = Float.NaN;
                                                // Walk up to the control center status bar icon, if any
                                                while (neighbour != null) {
                                                    if ("com.android.systemui.controlcenter.phone.widget.ControlCenterStatusBarIcon".equals(neighbour.getClass().getName())) {
                                                        // The icon's level with its translation removed:
                                                        // locationX 120, translation 10 and scale 2 give
                                                        // 100.
                                                        neighbourLevel = locationX - neighbour.getTranslationX() * clip.scaleOf(neighbour);
                                                        break;
                                                    }
                                                    // The walk stops at a parent that is not a View; if
                                                    // no class matches, neighbourLevel stays NaN and the
                                                    // end level is not touched here.
                                                    neighbour = neighbour.getParent() instanceof View ? (View) neighbour.getParent() : null;
                                                }
                                                final boolean inHandover = frameClock.reversed;
                                                // The end level takes the icon value when unset, or
                                                // is refreshed while progress is at least 0.95 and
                                                // the frame is not reversed.
                                                if (Float.isFinite(neighbourLevel) && (!Float.isFinite(clipSpring.damping) || progress >= 0.95f && !inHandover)) {
                                                    clipSpring.damping = neighbourLevel;
                                                }
                                                // At full progress and full control the end level
                                                // follows locationX directly and the sync and clip
                                                // anchor are cleared.
                                                if (progress >= 1.0f && mod.control >= 1.0f) {
                                                    if (Float.isFinite(locationX) && (!Float.isFinite(clipSpring.damping) || progress >= 0.95f)) {
                                                        clipSpring.damping = locationX;
                                                    }
                                                    layoutSync.reset();
                                                    left.reset();
                                                } else if (Float.isFinite(clipSpring.scale) && Float.isFinite(clipSpring.damping)) {
                                                    // Interpolates from the start level to the end level
                                                    // with a weight equal to the larger of two eased
                                                    // curves of progress.
                                                    final float delta = UtilityHelpers.lerp(clipSpring.scale, clipSpring.damping, Math.max(1.0f - NetworkMonitor.easeOut(UtilityHelpers.smoothStep(LayoutUtilsKt.easeOutQuart(progress))), LayoutUtilsKt.easeOutSmooth(progress)));
                                                    left.reset();
                                                    // The spacing is read by reflection from the parent;
                                                    // a reflection failure lands in the catch and resets
                                                    // the sync.
                                                    final int columns = mod.spacingField.getInt(parent);
                                                    final View ownAnchor = ownViews.isEmpty() ? view : ((View) ownViews.get(0));
                                                    // The two stage factors split spring.damping at 0.7;
                                                    // at damping 0.85 their inputs are about 1.21 and
                                                    // 0.5 before smoothStep.
                                                    layoutSync.update(ownViews, hostViews, delta, (float) columns * Math.abs(clip.scaleOf(ownAnchor)), UtilityHelpers.smoothStep(spring.damping / 0.7f), UtilityHelpers.smoothStep((spring.damping - 0.7f) / 0.3f));
                                                } else {
                                                    layoutSync.reset();
                                                }
                                            }
                                        } catch (final ReflectiveOperationException | RuntimeException | LinkageError t) {
                                            // Failures reset only the layout sync and keep the
                                            // anchors and tracked context.
                                            layoutSync.reset();
                                        }
                                    } else {
                                        attach.resetAnchors();
                                    }
                                } else {
                                    attach.resetAnchors();
                                }
                            } else {
                                attach.resetAnchors();
                            }
                            final int currentWidth = view.getWidth();
                            // Aligned or pending frames react to any width mismatch, other frames
                            // only to growth; current 200 and target 180 trigger only in the first
                            // case.
                            final boolean changedWidth = alignedControl || self.pendingUpdate ? currentWidth > 0 && targetWidth > 0 && currentWidth != targetWidth : currentWidth > 0 && targetWidth > currentWidth;
                            if (changedWidth) {
                                // A layout is requested only if none is pending yet, but the view
                                // is invalidated either way.
                                if (!view.isLayoutRequested()) {
                                    self.requestLayouts();
                                }
                                view.invalidate();
                            }
                        } else {
                            attach.resetAnchors();
                        }
                    }
                    // edgeState is marked clean only when no layout is pending on the group or
                    // view, so a frame drawn mid-layout keeps it dirty.
                    if (!group.isLayoutRequested() && !view.isLayoutRequested()) {
                        self.edgeState.dirty = false;
                    }
                }
                // Mode 1 never cancels a draw.
                return true;
            }
            default: {
                final StatusIconHost self = (StatusIconHost) target;
                final ViewGroup container = self.container;
                // A suppressed host does nothing and lets the draw proceed.
                if (self.suppressed) {
                    return true;
                }
                // The previous active state is kept to detect a flip caused by refresh.
                final boolean prevActive = self.active;
                self.refresh();
                if (self.active) {
                    final HashMap<Integer, Integer> lastLevels = self.hooks.lastLevels;
                    final ModuleMain module = self.hooks.module;
                    // Levels are reread only while the mobile hooks are installed, and only for
                    // children of the mobile view class.
                    if (self.hooks.mobileHooked) {
                        for (int i = 0, cc = container.getChildCount(); i < cc; i++) {
                            final View view = container.getChildAt(i);
                            if (self.hooks.mobileViewClass.isInstance(view)) {
                                // -1 means no valid level; it is reported when the state is
                                // missing, filtered out or out of range.
                                int level = -1;
                                try {
                                    final int slot = self.hooks.networkTypeField.getInt(view);
                                    // Negative slots are skipped and record nothing.
                                    if (slot >= 0) {
                                        final WeakReference<?> ref = (WeakReference<?>) self.hooks.holderRefs.get(view);
                                        final Object holder = ref == null ? null : ref.get();
                                        Object icon = holder == null ? null : self.hooks.innerGetter.invoke(holder);
                                        // When the getter yields nothing of the inner class, the
                                        // icon is looked up through the wrapper field and its
                                        // interactor instead.
                                        if (!self.hooks.innerClass.isInstance(icon) && holder != null && self.hooks.wrapperField != null) {
                                            final Object field = self.hooks.wrapperField.get(holder);
                                            if (self.hooks.iconInteractorField.getDeclaringClass().isInstance(field)) {
                                                icon = self.hooks.interactorGetter.invoke(self.hooks.iconInteractorField.get(field));
                                            }
                                        }
                                        final Object tuple = self.hooks.innerClass.isInstance(icon) ? self.hooks.resolveGetter.invoke(icon) : null;
                                        // The state must be of the expected class, not in carrier
                                        // network change, and visible and active where those
                                        // fields exist.
                                        if (self.hooks.stateClass.isInstance(tuple)
                                                && !self.hooks.carrierNetworkChangeField.getBoolean(tuple)
                                                && (self.hooks.visibleField == null || self.hooks.visibleField.getBoolean(tuple))
                                                && (self.hooks.activeField == null || self.hooks.activeField.getBoolean(tuple))) {
                                            final int current = self.hooks.countField.getInt(tuple);
                                            final int maximum = self.hooks.maxField.getInt(tuple);
                                            // Only maximums from 2 to 6 are accepted, and current
                                            // is mapped onto 0 to 4; current 2 of maximum 4 gives
                                            // round(8 / 3) = 3.
                                            if (maximum >= 2 && maximum <= 6 && current >= 0 && current < maximum) {
                                                level = Math.round(current * 4f / (float) (maximum - 1));
                                            }
                                        }
                                        // put returns the previous level, so oemSignal fires only
                                        // on a change or the first sighting of a slot, while
                                        // oemState runs for every non-negative slot.
                                        final Integer prevLevel = lastLevels.put(slot, level);
                                        if (prevLevel == null || prevLevel != level) {
                                            module.oemSignal(slot, level);
                                        }
                                        module.oemState();
                                    }
                                } catch (final Throwable t) {
                                    // On any failure the slot is read again and -1 is reported
                                    // once; if that read also fails, the child is skipped.
                                    try {
                                        final int slot = self.hooks.networkTypeField.getInt(view);
                                        final Integer prevLevel = lastLevels.put(slot, -1);
                                        if (slot >= 0 && (prevLevel == null || prevLevel != -1)) {
                                            module.oemSignal(slot, -1);
                                        }
                                    } catch (final Throwable ignored) {
                                    }
                                }
                            }
                        }
                    }
                }
                // The draw is cancelled only when refresh flipped the active state and the
                // container now waits for layout.
                if (prevActive != self.active && container.isLayoutRequested()) {
                    return false;
                }
                return true;
            }
        }
    }
}
