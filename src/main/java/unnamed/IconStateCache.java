/*
 * Decides whether a cached animation state can be reused for the icons drawn by a
 * BatteryIslandHost. computeStateKey folds layout, icon settings, device status, labels, text
 * metrics, font scale and locale into a long key. isCacheValid recomputes the session key and
 * accepts pendingState only when its timestamp equals that key, then offsets cachedState by how
 * far the host moved on screen. tryEnter starts a motion transition from activeState or from the
 * validated cachedState, and every failure path goes through reset. reset cancels the owner's
 * motion, resets both animation states and clears the per-session fields.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.elvetor.circular.hook.runtime.ModuleMain;

import java.lang.reflect.InvocationTargetException;

public final class IconStateCache
{
    public BatteryIslandHost owner;
    public float lastProgress;
    public boolean dirty;
    public DisplayPosition lastTouch;
    public int lastIndex;
    public String labelText;
    public String subLabel;
    public boolean isSetup;
    public boolean isArmed;
    public boolean isRunning;
    public float lastValue;
    public int[] location;
    /**
     * Integer.MIN_VALUE disables reuse in isCacheValid. Any other value is subtracted from the
     * host's current screen x to get the offset.
     */
    public int lastKey;
    public boolean visible;
    public boolean[] present;
    public float[] starts;
    public float[] widths;
    public float[] ends;
    public boolean dualSim;
    public boolean wifiVisible;
    public boolean mobileVisible;
    public AnimationState stateHolder;
    public AnimationState pendingState;
    public AnimationState activeState;
    public AnimationState cachedState;
    /**
     * Records the flag given to the last successful tryEnter: true when it started from
     * activeState.
     */
    public boolean pending;
    public DeviceStatus host;

    public final void reset() {
        this.owner.motion.cancel();
        this.activeState.reset();
        this.cachedState.reset();
        this.clearState();
    }

    /**
     * With b true, activeState is used without a cache check. With b false, cachedState is used
     * only after isCacheValid passes, and isCacheValid calls offsetFrom on it. A false return
     * always follows reset, so motion is cancelled and both states are reset.
     */
    public final boolean tryEnter(final float n, final boolean b) {
        final AnimationState animationState;
        if (!b) {
            if (!this.isCacheValid()) {
                this.reset();
                return false;
            }
            animationState = this.cachedState;
        }
        else {
            animationState = this.activeState;
        }
        // The state must be valid and the transition must start using its timestamp. Only then are
        // pending and lastProgress updated.
        if (animationState.valid && MotionController.startTransition(this.owner.motion, animationState, animationState.timestamp)) {
            this.pending = b;
            this.lastProgress = n;
            return true;
        }
        this.reset();
        return false;
    }

    /**
     * Leaves the animation states untouched; reset is the call that also resets them and cancels
     * motion.
     */
    public final void clearState() {
        this.dirty = false;
        this.lastIndex = -1;
        this.lastTouch = null;
        this.isSetup = false;
        this.isRunning = false;
        this.isArmed = false;
        this.labelText = null;
        this.subLabel = null;
        // Also writes -1 into the battery level of the DeviceStatus held in host.
        this.host.batteryLevel = -1;
    }

    // Hashes the layout, settings and device state that the rendered icons depend on.
    public final long computeStateKey(final boolean b) throws IllegalAccessException, InvocationTargetException {
        // b true builds the full key and b false builds the session key that isCacheValid compares
        // with pendingState.timestamp. Every value is folded in through
        // BatteryIndicatorUtils.combineHash in a fixed sequence, so keys are only comparable when
        // built by the same sequence.
        final BatteryIslandHost owner = this.owner;
        final ViewGroup parentGroup = owner.parentGroup;
        final NetworkSignalDrawable textMeasurer = owner.textMeasurer;
        final ModuleMain moduleMain = owner.module;
        final ControlCenterSettings cc = moduleMain.controlCenterSettings();
        final DeviceStatus state = moduleMain.state;
        final View hostView = owner.hostView;
        final Resources resources = hostView.getResources();
        long n;
        // The full key starts from 17 and includes layout slot, host view size, content width and
        // measured size. The session key starts from 23 and skips them, so resizing the host alone
        // does not change it.
        if (b) {
            n = BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(17L, owner.layoutSlot), hostView.getWidth()), hostView.getHeight()), owner.contentWidth), owner.measuredWidth), owner.measuredHeight);
        }
        else {
            n = 23L;
        }
        // Density, and later font scale and text size, enter as float bit patterns, so 2.0 and
        // 2.75 give different inputs instead of both truncating to 2.
        final long n2 = BatteryIndicatorUtils.combineHash(n, Float.floatToIntBits(resources.getDisplayMetrics().density));
        final IconSettings icons = cc.icons;
        // Icon style and panel position enter as enum ordinals, followed by nine numeric icon
        // settings from the control center settings.
        long combineHash = BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(n2, icons.getStyle().ordinal()), cc.getPosition().ordinal()), icons.getSize()), icons.getAlignment()), icons.getPadding()), icons.getSpacing()), icons.getWeight()), icons.getOffset()), icons.getRadius()), icons.getColor()), icons.getOpacity());
        // The session key folds the same eleven fields again, taken from sessionSettings.
        if (!b) {
            final ControlCenterSettings sessionSettings = moduleMain.sessionSettings();
            final IconSettings icons2 = sessionSettings.icons;
            combineHash = BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(combineHash, icons2.getStyle().ordinal()), sessionSettings.getPosition().ordinal()), icons2.getSize()), icons2.getAlignment()), icons2.getPadding()), icons2.getSpacing()), icons2.getWeight()), icons2.getOffset()), icons2.getRadius()), icons2.getColor()), icons2.getOpacity());
        }
        // Ten integer status fields, then seven flags as 1 or 0, ending with isWifiReady.
        final long combineHash2 = BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(
                combineHash, state.batteryLevel), state.wifiLevel), state.boundSimLevel), state.dataLevel), state.otherSimLevel), state.simOneType), state.networkLevel), state.dualSimType), state.simMode), state.simIndex),
                state.hasSim ? 1L : 0L), state.dualSim ? 1L : 0L), state.boundSimRegistered ? 1L : 0L),
                state.otherSimRegistered ? 1L : 0L), state.boundSimInService ? 1L : 0L), state.otherSimInService ? 1L : 0L),
                state.isWifiReady() ? 1L : 0L);
        final String detailText = state.detailText;
        long n3;
        // A null string contributes 0 here and in the label hashes below.
        if (detailText == null) {
            n3 = 0L;
        }
        else {
            n3 = detailText.hashCode();
        }
        final long combineHash3 = BatteryIndicatorUtils.combineHash(combineHash2, n3);
        long n4;
        // When dual SIM is ready, both stacked label variants are hashed in order, true then
        // false. Otherwise the single-argument label is hashed.
        if (state.isDualSimReady()) {
            final String stackedLabel = moduleMain.stackedLabel(state, true);
            long n5;
            if (stackedLabel == null) {
                n5 = 0L;
            }
            else {
                n5 = stackedLabel.hashCode();
            }
            final long n7 = BatteryIndicatorUtils.combineHash(combineHash3, n5);
            final String stackedLabel2 = moduleMain.stackedLabel(state, false);
            long n6;
            if (stackedLabel2 == null) {
                n6 = 0L;
            }
            else {
                n6 = stackedLabel2.hashCode();
            }
            n4 = BatteryIndicatorUtils.combineHash(n7, n6);
        }
        else {
            final String stackedLabel3 = moduleMain.stackedLabel(state);
            long n8;
            if (stackedLabel3 == null) {
                n8 = 0L;
            }
            else {
                n8 = stackedLabel3.hashCode();
            }
            n4 = BatteryIndicatorUtils.combineHash(combineHash3, n8);
        }
        long combineHash4;
        // The typeface enters by identity hash, so two distinct Typeface objects always give
        // different keys even if they render alike. Only the full key includes the typeface and
        // text size.
        if (b) {
            final Typeface typeface = textMeasurer.textPaint.getTypeface();
            long identityHashCode;
            if (typeface == null) {
                identityHashCode = 0L;
            }
            else {
                identityHashCode = System.identityHashCode(typeface);
            }
            combineHash4 = BatteryIndicatorUtils.combineHash(identityHashCode, Float.floatToIntBits(textMeasurer.textPaint.getTextSize()));
        }
        else {
            combineHash4 = 0L;
        }
        // For the session key the text slot is always 0. Font scale and the first locale's hash
        // follow, and an empty locale list contributes 0.
        final long combineHash5 = BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(n4, !b ? 0L : combineHash4), Float.floatToIntBits(resources.getConfiguration().fontScale)), resources.getConfiguration().getLocales().isEmpty() ? 0L : resources.getConfiguration().getLocales().get(0).hashCode());
        // Full key only: for each child whose class name matches one of the two status bar wifi or
        // mobile view classes, folds that name's hash and whether the owner would display the
        // child. Children of other classes do not affect the key.
        if (b) {
            final int childCount = parentGroup.getChildCount();
            long combineHash6 = combineHash5;
            for (int i = 0; i < childCount; ++i) {
                final View child = parentGroup.getChildAt(i);
                final String name = child.getClass().getName();
                if ("com.android.systemui.statusbar.pipeline.wifi.ui.view.ModernStatusBarWifiView".equals(name) || "com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView".equals(name)) {
                    combineHash6 = BatteryIndicatorUtils.combineHash(BatteryIndicatorUtils.combineHash(combineHash6, name.hashCode()), owner.shouldDisplayChild(child) ? 1L : 0L);
                }
            }
            return combineHash6;
        }
        // The session key ends with the setup-complete flag instead of scanning child views.
        return BatteryIndicatorUtils.combineHash(combineHash5, state.isSetupComplete() ? 1L : 0L);
    }

    /**
     * True only when lastKey is set, the host view is attached, transferHostAttached(0) holds both
     * before and after the key is computed, pendingState is valid, and its timestamp equals the
     * fresh session key. The result is then whatever offsetFrom returns.
     */
    public final boolean isCacheValid() {
        final AnimationState pendingState = this.pendingState;
        final BatteryIslandHost owner = this.owner;
        final int[] locationBuffer = owner.location;
        final ModuleMain moduleMain = owner.module;
        final View hostView = owner.hostView;
        if (this.lastKey != Integer.MIN_VALUE && hostView.isAttachedToWindow() && moduleMain.transferHostAttached(0)) {
            final long stateKey;
            try {
                // Any exception, including the reflective ones that computeStateKey declares,
                // means the cache is treated as invalid instead of the exception propagating.
                stateKey = this.computeStateKey(false);
            }
            catch (Exception ex) {
                return false;
            }
            final boolean transferHostAttached = moduleMain.transferHostAttached(0);
            final boolean valid = pendingState.valid;
            if (transferHostAttached && valid && pendingState.timestamp == stateKey) {
                // Fills owner.location with the current screen position. Example: lastKey 300 and
                // current x 280 pass an offset of 20.
                hostView.getLocationOnScreen(locationBuffer);
                return this.cachedState.offsetFrom(pendingState, this.lastKey - locationBuffer[0]);
            }
        }
        return false;
    }

    /**
     * True while dirty is set and the owner's motion group is not running.
     */
    public final boolean isActive() {
        return this.dirty && !this.owner.motion.group.isRunning();
    }
}
