/*
 * Decides on each frame whether the battery may be shown and whether it may move, and drives the
 * animation state machine with those answers. updateTransfer reads host attachment, screen,
 * keyguard, privacy, mode and session state from the module. It passes the two flags, the clamped
 * progress, a near-zero flag, the gesture release and a millisecond clock to batteryHost.update.
 * It then compares the resulting phase and paint-host type with the pair kept from the previous
 * call, and records a diagnostic only when either changed. invalidateBatteries separately asks
 * every battery host to redraw.
 */
package unnamed;

import android.os.Handler;

import com.elvetor.circular.hook.runtime.ModuleMain;

import java.util.Iterator;

public final class BatteryTransferController {
    /**
     * Host type and phase seen at the previous updateTransfer call; they start as 0 and null and
     * are rewritten only when either value changes.
     */
    public int lastIndex;
    public RingPhase lastBattery;
    /** The last update's answer: the battery can move between the status bar and the control center. */
    public boolean transferEnabled;

    public ModuleMain module;
    public Handler handler;
    public AnimationStateMachine batteryHost;
    public FrameTicker ticker;
    public TransferTask primaryTask;
    public TransferTask secondaryTask;

    public final void invalidateBatteries() {
        ModuleMain invalidate = module;
        // Every host in the module's battery map is attached to the drawing clips and then has its
        // view invalidated.
        Iterator target = invalidate.batteries.values().iterator();
        while (target.hasNext()) {
            final BatteryIslandHost air = (BatteryIslandHost) target.next();
            invalidate.drawingClips.attach(air);
            air.hostView.invalidate();
        }
    }

    public final void updateTransfer(long frameTimeNanos) {
        final AnimationStateMachine batteryPhase = batteryHost;
        final int RIGHT = 0;
        final int HIGHLIGHT = 0x6;
        final int CHARGING = 0x5;
        ModuleMain state = module;
        int id = 0;
        boolean hostAttached = state.transferHostAttached(RIGHT);
        // True when a host of type 0, 5 or 6 is attached; type 0 alone also feeds the near-zero
        // flag below.
        boolean charging = hostAttached || state.transferHostAttached(CHARGING) || state.transferHostAttached(HIGHLIGHT);
        boolean energetic = state.state.batteryLevel >= 0;
        boolean visible = state.transferScreenInteractive();
        boolean needsPin = state.transferKeyguardVisible();
        boolean preview = state.transferPrivacyBlocked();
        // Beyond an attached host, the mode must be 2, apkOk must be set and the session settings
        // must be enabled.
        boolean batteryValid = charging
                && state.mode == 0x2
                && state.apkOk
                && state.sessionSettings().enabled;
        boolean enableBattery = energetic && visible && !needsPin && !preview && batteryValid;
        // enableTransfer can only be true when enableBattery is, so transfer is a strict subset of
        // the shown state.
        boolean enableTransfer = enableBattery && state.stackedOn() && state.state.isDualSimReady() && state.state.isVisible();
        transferEnabled = enableTransfer;
        float progress = UtilityHelpers.clamp01(state.control);
        // The near-zero flag is raised only when progress is at most 0.002 and host 0 is attached.
        // The machine times its phases in milliseconds, as its host clock reads.
        batteryHost.update(state.control, progress, enableBattery, enableTransfer, progress <= 0.002f && hostAttached, state.panelGestureReleased(), frameTimeNanos / 1_000_000L);
        // id stays 0 unless the machine reports a shape phase and a preferred paint host exists;
        // then it takes that host's type, for example 5.
        BatteryIslandHost index = state.preferredBatteryPaintHost();
        if (batteryPhase.isShapePhase() && index != null) {
            id = index.hostType;
        }
        final RingPhase phase = batteryPhase.phase;
        // Nothing is recorded when both the phase and the host type match the last call.
        if (phase == lastBattery && id == lastIndex) {
            return;
        }
        lastBattery = phase;
        lastIndex = id;
        state.recordBatteryTransferDiagnostic();
    }
}
