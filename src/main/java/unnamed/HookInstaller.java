/*
 * Runs one hook-installation step, chosen by kind, against the owner's module using the stored
 * class loader. Steps 0 to 3 first check that a capability is enabled in the owner's compatibility
 * settings and note how many hooks the module has installed. They then try the install, and on any
 * Throwable they roll back to that count and report the capability UNAVAILABLE with reason
 * "install" and the error text. The signal-resource step and the snapshot step skip the capability
 * check. owner and classLoader must be set before run.
 */
package unnamed;

import com.elvetor.circular.hook.runtime.ModuleMain;


public final class HookInstaller implements HookStep {
    public BatteryIslandHooker owner;
    public ClassLoader classLoader;
    public final byte kind;

    public HookInstaller(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        int size;
        switch (this.kind) {
            case 0:
                BatteryIslandHooker batteryIslandHooker = this.owner;
                ClassLoader loader = this.classLoader;
                ModuleMain moduleMain = batteryIslandHooker.module;
                if (batteryIslandHooker.getCompatibility().isEnabled(Capability.KEYGUARD)) {
                    // The count is taken before hooking, so rollbackHooks removes only the hooks
                    // added by this attempt.
                    size = moduleMain.installed.size();
                    try {
                        Class cls = batteryIslandHooker.batteryIslandClass;
                        // A null class ends in a throw inside the try, so it is handled like any
                        // other install failure.
                        if (cls == null) {
                            Comparisons.throwUninitialized("batteryClass");
                            throw null;
                        }
                        moduleMain.hookKeyguard(loader, cls);
                    } catch (Throwable th) {
                        batteryIslandHooker.rollbackHooks(size);
                        // Besides rolling back, this also clears keyguardType and toLockScreen so
                        // no keyguard state from the failed attempt remains.
                        moduleMain.keyguardType = null;
                        moduleMain.toLockScreen = null;
                        Compatibility compatibility = batteryIslandHooker.getCompatibility();
                        Capability capability = Capability.KEYGUARD;
                        String string = th.toString();
                        compatibility.report(capability, Status.UNAVAILABLE, "install", string);
                    }
                }
                return;
            case 1:
                BatteryIslandHooker batteryIslandHooker2 = this.owner;
                ClassLoader loader2 = this.classLoader;
                ModuleMain moduleMain2 = batteryIslandHooker2.module;
                if (batteryIslandHooker2.getCompatibility().isEnabled(Capability.MOTION)) {
                    // Both expansion callbacks share one snapshot. If size2 is 5 and the first
                    // hook succeeds but the second throws, rolling back to 5 removes the first one
                    // too.
                    int size2 = moduleMain2.installed.size();
                    try {
                        // The boolean differs between the two: true for the control-center
                        // callback and false for the notification callback.
                        batteryIslandHooker2.hookExpansionChanged(loader2, "com.android.systemui.controlcenter.shade.ControlCenterHeaderExpandController$controlCenterCallback$1", true);
                        batteryIslandHooker2.hookExpansionChanged(loader2, "com.android.systemui.controlcenter.shade.NotificationHeaderExpandController$notificationCallback$1", false);
                    } catch (Throwable th2) {
                        batteryIslandHooker2.rollbackHooks(size2);
                        Compatibility compatibility2 = batteryIslandHooker2.getCompatibility();
                        Capability capability2 = Capability.MOTION;
                        String string2 = th2.toString();
                        compatibility2.report(capability2, Status.UNAVAILABLE, "install", string2);
                    }
                    // Shade tracking has its own try with no rollback and runs even if the
                    // expansion hooks failed. A failure here only clears panelTrackingAvailable
                    // and logs at level 5 with tag "Circular".
                    try {
                        batteryIslandHooker2.hookShadeTracking(loader2);
                    } catch (Throwable th3) {
                        moduleMain2.panelTrackingAvailable = false;
                        moduleMain2.log(5, "Circular", "panelTracking=unavailable", th3);
                    }
                }
                return;
            case 2:
                BatteryIslandHooker batteryIslandHooker3 = this.owner;
                ClassLoader loader3 = this.classLoader;
                ModuleMain moduleMain3 = batteryIslandHooker3.module;
                // Alignment needs both MOTION and MOTION_ALIGNMENT enabled, and a failure report
                // names MOTION_ALIGNMENT.
                if (batteryIslandHooker3.getCompatibility().isEnabled(Capability.MOTION)) {
                    Compatibility compatibility3 = batteryIslandHooker3.getCompatibility();
                    Capability capability3 = Capability.MOTION_ALIGNMENT;
                    if (compatibility3.isEnabled(capability3)) {
                        size = moduleMain3.installed.size();
                        try {
                            moduleMain3.hookAlignment(loader3);
                        } catch (Throwable th4) {
                            batteryIslandHooker3.rollbackHooks(size);
                            Compatibility compatibility4 = batteryIslandHooker3.getCompatibility();
                            String string3 = th4.toString();
                            compatibility4.report(capability3, Status.UNAVAILABLE, "install", string3);
                        }
                    }
                }
                return;
            case 3:
                BatteryIslandHooker batteryIslandHooker4 = this.owner;
                ClassLoader loader4 = this.classLoader;
                ModuleMain moduleMain4 = batteryIslandHooker4.module;
                Compatibility compatibility5 = batteryIslandHooker4.getCompatibility();
                Capability capability4 = Capability.NATIVE_SIGNAL;
                if (compatibility5.isEnabled(capability4)) {
                    size = moduleMain4.installed.size();
                    try {
                        moduleMain4.hookNativeSignal(loader4);
                    } catch (Throwable th5) {
                        batteryIslandHooker4.rollbackHooks(size);
                        Compatibility compatibility6 = batteryIslandHooker4.getCompatibility();
                        String string4 = th5.toString();
                        compatibility6.report(capability4, Status.UNAVAILABLE, "install", string4);
                    }
                }
                return;
            case 4:
                BatteryIslandHooker batteryIslandHooker5 = this.owner;
                // There is no capability check and no catch here, so an exception from
                // setupSignalResources propagates out of run.
                batteryIslandHooker5.module.setupSignalResources(this.classLoader);
                return;
            default:
                BatteryIslandHooker batteryIslandHooker6 = this.owner;
                ClassLoader loader5 = this.classLoader;
                ModuleMain moduleMain5 = batteryIslandHooker6.module;
                try {
                    moduleMain5.hookSignalSnapshot(loader5);
                    // The flag is set only after hookSignalSnapshot returns. On failure,
                    // signalAdapter gets "snapshot: " plus the exception's simple class name, for
                    // example "snapshot: NoSuchMethodError", and nothing is rolled back.
                    moduleMain5.signalSnapshotHook = true;
                } catch (Throwable th6) {
                    moduleMain5.signalAdapter = "snapshot: " + th6.getClass().getSimpleName();
                }
                return;
        }
    }
}
