/*
 * Installs one group of Xposed hooks, chosen by kind, on classes the owning BatteryIslandHooker
 * has already resolved: the battery island, control-center and shade classes. Each hook pairs
 * module.hook with a MethodInterceptor whose byte selects its behavior, and the resulting handle
 * is appended to module.installed. Fields found by reflection are stored on the module. A group
 * gated by a Capability notes the size of installed first; on failure it calls rollbackHooks with
 * that size, clears its fields and reports the capability UNAVAILABLE. An unset class leads to
 * Comparisons.throwUninitialized.
 */
package unnamed;

import com.elvetor.circular.hook.runtime.ModuleMain;

import io.github.libxposed.api.XposedInterface;
import io.github.libxposed.api.XposedModule;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

public final class BatteryIslandHookTask implements HookStep {
    /**
     * Values 0 to 6 each select their own hook group. Any other value installs the view signal
     * observer.
     */
    public final byte kind;
    /**
     * Must be set before run, which reads it in every branch.
     */
    public BatteryIslandHooker hooker;

    public BatteryIslandHookTask(byte b) {
        this.kind = b;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        int i = 0;
        // The primitive boolean class, used both to check field types and as a parameter type in
        // method lookups.
        Class cls = Boolean.TYPE;
        switch (b) {
            case 0: {
                BatteryIslandHooker hooker = this.hooker;
                ModuleMain module = hooker.module;
                // HANDOFF keeps mIsAddBatteryIsland, then hooks enableAnimation on both the
                // battery and control-center classes.
                if (hooker.getCompatibility().isEnabled(Capability.HANDOFF)) {
                    // The count taken before any hook is added is the mark handed to rollbackHooks
                    // on failure.
                    int size = module.installed.size();
                    try {
                        Class<?> batteryClass = hooker.batteryIslandClass;
                        if (batteryClass != null) {
                            Field islandField = Logger.findField(batteryClass, "mIsAddBatteryIsland");
                            boolean isBoolean = Comparisons.areEqual(islandField.getType(), cls);
                            // A static field, or one of another type, is skipped without error,
                            // and module.batteryIsland stays as it was.
                            if (isBoolean && !Modifier.isStatic(islandField.getModifiers())) {
                                module.batteryIsland = islandField;
                            }
                        } else {
                            Comparisons.throwUninitialized("batteryClass");
                            throw null;
                        }
                    } catch (Throwable t) {
                        hooker.rollbackHooks(size);
                        module.batteryIsland = null;
                        hooker.getCompatibility().report(Capability.HANDOFF, Status.UNAVAILABLE, "install", t.toString());
                    }
                    // These enableAnimation hooks are installed after the try block, so an
                    // exception here is neither rolled back nor reported and leaves run by
                    // exception.
                    ArrayList installed = module.installed;
                    Class<?> batteryClass = hooker.batteryIslandClass;
                    if (batteryClass != null) {
                        XposedInterface.HookBuilder builder = module.hook(Logger.findMethod(batteryClass, "enableAnimation", new Class[0]));
                        MethodInterceptor interceptor = new MethodInterceptor((byte) 11);
                        interceptor.owner = hooker;
                        VarHandle.storeStoreFence();
                        installed.add(builder.intercept(interceptor));
                        Class<?> iconsClass = hooker.controlCenterClass;
                        if (iconsClass != null) {
                            // The descriptor "()Z" selects a method with no arguments that returns
                            // boolean. setAccessible lets the hook target it whatever its access
                            // modifier.
                            Method enableAnimation = ComposeHelpers.findDeclaredMethod(iconsClass, "enableAnimation$1,enableAnimation", "()Z");
                            enableAnimation.setAccessible(true);
                            ArrayList iconsInstalled = module.installed;
                            XposedInterface.HookBuilder iconsBuilder = module.hook(enableAnimation);
                            MethodInterceptor iconsInterceptor = new MethodInterceptor((byte) 12);
                            iconsInterceptor.owner = hooker;
                            VarHandle.storeStoreFence();
                            iconsInstalled.add(iconsBuilder.intercept(iconsInterceptor));
                        } else {
                            Comparisons.throwUninitialized("iconsClass");
                            throw null;
                        }
                    } else {
                        Comparisons.throwUninitialized("batteryClass");
                        throw null;
                    }
                }
                // HANDOFF_HINTS needs HANDOFF on as well. Its failures are only reported: no hooks
                // are rolled back, and any field set so far stays set.
                if (hooker.getCompatibility().isEnabled(Capability.HANDOFF) && hooker.getCompatibility().isEnabled(Capability.HANDOFF_HINTS)) {
                    try {
                        Class<?> batteryClass = hooker.batteryIslandClass;
                        if (batteryClass != null) {
                            // Deoptimizing keeps compiled-in inlining from bypassing hooks on the
                            // methods that isNeedAnimateIsland calls.
                            module.deoptimize(Logger.findMethod(batteryClass, "isNeedAnimateIsland", new Class[0]));
                            Class<?> listenerOwner = hooker.batteryIslandClass;
                            if (listenerOwner != null) {
                                Field listenerField = Logger.findField(listenerOwner, "onLayoutChangeListener");
                                module.batteryLayoutListener = listenerField;
                                Class<?> type = listenerField.getType();
                                // An interface-typed field is skipped; only a class type goes on
                                // to deoptimizeLayoutListener.
                                if (!type.isInterface()) {
                                    hooker.deoptimizeLayoutListener(type);
                                }
                            } else {
                                Comparisons.throwUninitialized("batteryClass");
                                throw null;
                            }
                        } else {
                            Comparisons.throwUninitialized("batteryClass");
                            throw null;
                        }
                    } catch (Throwable t) {
                        hooker.getCompatibility().report(Capability.HANDOFF_HINTS, Status.UNAVAILABLE, "install", t.toString());
                    }
                }
                return;
            }
            // CHARGING_ISLAND leaves the work to hookBatteryIsland. On failure, both charging
            // fields are cleared along with the rollback.
            case 1: {
                BatteryIslandHooker hooker = this.hooker;
                ModuleMain module = hooker.module;
                if (hooker.getCompatibility().isEnabled(Capability.CHARGING_ISLAND)) {
                    int size = module.installed.size();
                    try {
                        Class<?> batteryClass = hooker.batteryIslandClass;
                        if (batteryClass != null) {
                            hooker.hookBatteryIsland(batteryClass);
                        } else {
                            Comparisons.throwUninitialized("batteryClass");
                            throw null;
                        }
                    } catch (Throwable t) {
                        hooker.rollbackHooks(size);
                        module.storedBatteryIsland = null;
                        module.updateBatteryIsland = null;
                        hooker.getCompatibility().report(Capability.CHARGING_ISLAND, Status.UNAVAILABLE, "install", t.toString());
                    }
                }
                return;
            }
            // PRIVACY keeps mHomeBlock and hooks updateHomeBlock(boolean) and an updateVisibility
            // method that takes no arguments and returns void. Each lookup reads
            // hooker.batteryIslandClass again.
            case 2: {
                BatteryIslandHooker hooker = this.hooker;
                ModuleMain module = hooker.module;
                if (hooker.getCompatibility().isEnabled(Capability.PRIVACY)) {
                    int size = module.installed.size();
                    try {
                        Class<?> batteryClass = hooker.batteryIslandClass;
                        if (batteryClass != null) {
                            module.homeBlock = Logger.findField(batteryClass, "mHomeBlock");
                            ArrayList installed = module.installed;
                            Class<?> homeBlockClass = hooker.batteryIslandClass;
                            if (homeBlockClass != null) {
                                XposedInterface.HookBuilder builder = module.hook(Logger.findMethod(homeBlockClass, "updateHomeBlock", cls));
                                MethodInterceptor interceptor = new MethodInterceptor((byte) 13);
                                interceptor.owner = hooker;
                                VarHandle.storeStoreFence();
                                installed.add(builder.intercept(interceptor));
                                ArrayList visibilityInstalled = module.installed;
                                Class<?> visibilityClass = hooker.batteryIslandClass;
                                if (visibilityClass != null) {
                                    XposedInterface.HookBuilder visibilityBuilder = module.hook(ComposeHelpers.findDeclaredMethod(visibilityClass, "updateVisibility$6,updateVisibility$1$1", "()V"));
                                    MethodInterceptor visibilityInterceptor = new MethodInterceptor((byte) 14);
                                    visibilityInterceptor.owner = hooker;
                                    VarHandle.storeStoreFence();
                                    visibilityInstalled.add(visibilityBuilder.intercept(visibilityInterceptor));
                                } else {
                                    Comparisons.throwUninitialized("batteryClass");
                                    throw null;
                                }
                            } else {
                                Comparisons.throwUninitialized("batteryClass");
                                throw null;
                            }
                        } else {
                            Comparisons.throwUninitialized("batteryClass");
                            throw null;
                        }
                    } catch (Throwable t) {
                        hooker.rollbackHooks(size);
                        module.homeBlock = null;
                        hooker.getCompatibility().report(Capability.PRIVACY, Status.UNAVAILABLE, "install", t.toString());
                    }
                }
                return;
            }
            // Deoptimizes onMeasure(int, int) and onLayout(boolean, int, int, int, int) of the
            // control-center class. This group has no capability gate and no catch, so any failure
            // leaves run by exception.
            case 3: {
                BatteryIslandHooker hooker = this.hooker;
                XposedModule module = hooker.module;
                Class<?> iconsClass = hooker.controlCenterClass;
                if (iconsClass != null) {
                    Class[] measureArgs = {Integer.TYPE, Integer.TYPE};
                    cls.getClass();
                    module.deoptimize(Logger.findMethod(iconsClass, "onMeasure", measureArgs));
                    Class<?> layoutClass = hooker.controlCenterClass;
                    if (layoutClass != null) {
                        module.deoptimize(Logger.findMethod(layoutClass, "onLayout", new Class[]{cls, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}));
                        return;
                    } else {
                        Comparisons.throwUninitialized("iconsClass");
                        throw null;
                    }
                }
                Comparisons.throwUninitialized("iconsClass");
                throw null;
            }
            // BATTERY_POWER keeps mPowerSave and hooks onPowerSaveChanged(boolean).
            case 4: {
                BatteryIslandHooker hooker = this.hooker;
                ModuleMain module = hooker.module;
                if (hooker.getCompatibility().isEnabled(Capability.BATTERY_POWER)) {
                    int size = module.installed.size();
                    try {
                        Class<?> batteryClass = hooker.batteryIslandClass;
                        if (batteryClass != null) {
                            module.powerSaveField = Logger.findField(batteryClass, "mPowerSave");
                            ArrayList installed = module.installed;
                            Class<?> powerSaveClass = hooker.batteryIslandClass;
                            if (powerSaveClass != null) {
                                XposedInterface.HookBuilder builder = module.hook(Logger.findMethod(powerSaveClass, "onPowerSaveChanged", cls));
                                MethodInterceptor interceptor = new MethodInterceptor((byte) 16);
                                interceptor.owner = hooker;
                                VarHandle.storeStoreFence();
                                installed.add(builder.intercept(interceptor));
                            } else {
                                Comparisons.throwUninitialized("batteryClass");
                                throw null;
                            }
                        } else {
                            Comparisons.throwUninitialized("batteryClass");
                            throw null;
                        }
                    } catch (Throwable t) {
                        hooker.rollbackHooks(size);
                        module.powerSaveField = null;
                        hooker.getCompatibility().report(Capability.BATTERY_POWER, Status.UNAVAILABLE, "install", t.toString());
                    }
                }
                return;
            }
            // This group has no capability gate. The mPerformanceMode lookup has its own catch,
            // which clears the field and the flag. The hook is added only when the field exists
            // and is a non-static boolean, and performanceHook records whether it was added. A
            // failure while hooking onPerformanceModeChanged itself is outside the try and
            // propagates.
            case 5: {
                BatteryIslandHooker hooker = this.hooker;
                ModuleMain module = hooker.module;
                try {
                    Class<?> batteryClass = hooker.batteryIslandClass;
                    if (batteryClass != null) {
                        module.performanceField = Logger.findField(batteryClass, "mPerformanceMode");
                    } else {
                        Comparisons.throwUninitialized("batteryClass");
                        throw null;
                    }
                } catch (Throwable t) {
                    hooker.rollbackHooks(module.installed.size());
                    module.performanceField = null;
                    module.performanceHook = false;
                }
                // Reached both after a successful lookup and after the catch. A null field falls
                // through to the report below.
                Field field = module.performanceField;
                if (field != null) {
                    boolean isBoolean = Comparisons.areEqual(field.getType(), cls);
                    if (isBoolean && !Modifier.isStatic(field.getModifiers())) {
                        ArrayList installed = module.installed;
                        Class<?> batteryClass = hooker.batteryIslandClass;
                        if (batteryClass != null) {
                            XposedInterface.HookBuilder builder = module.hook(Logger.findMethod(batteryClass, "onPerformanceModeChanged", new Class[]{cls}));
                            MethodInterceptor interceptor = new MethodInterceptor((byte) 15);
                            interceptor.owner = hooker;
                            VarHandle.storeStoreFence();
                            installed.add(builder.intercept(interceptor));
                            module.performanceHook = true;
                            return;
                        }
                        Comparisons.throwUninitialized("batteryClass");
                        throw null;
                    }
                }
                // Every missing or unsuitable field ends here: the flag is cleared and
                // BATTERY_POWER is reported unavailable. A field that was found but is unsuitable
                // stays in module.performanceField.
                module.performanceHook = false;
                hooker.getCompatibility().report(Capability.BATTERY_POWER, Status.UNAVAILABLE, "install", "mPerformanceMode unavailable");
                return;
            }
            // Hooks every declared method of the shade class named setPrivacyState or
            // setIsHideBattery, so each overload gets its own hook. With no match, nothing is
            // installed and no error is raised. This group has no catch.
            case 6: {
                BatteryIslandHooker hooker = this.hooker;
                Class<?> containerClass = hooker.shadeClass;
                if (containerClass != null) {
                    Method[] declaredMethods = containerClass.getDeclaredMethods();
                    declaredMethods.getClass();
                    int length = declaredMethods.length;
                    while (i < length) {
                        Method method = declaredMethods[i];
                        if (Comparisons.areEqual(method.getName(), "setPrivacyState") || Comparisons.areEqual(method.getName(), "setIsHideBattery")) {
                            ModuleMain module = hooker.module;
                            ArrayList installed = module.installed;
                            XposedInterface.HookBuilder builder = module.hook(method);
                            MethodInterceptor interceptor = new MethodInterceptor((byte) 17);
                            interceptor.owner = hooker;
                            VarHandle.storeStoreFence();
                            installed.add(builder.intercept(interceptor));
                        }
                        i++;
                    }
                    return;
                }
                Comparisons.throwUninitialized("containerClass");
                throw null;
            }
            // Sets viewSignalHook only if hookViewSignal returns normally. A failure is logged and
            // leaves the flag unchanged.
            default: {
                ModuleMain module = this.hooker.module;
                try {
                    module.hookViewSignal();
                    module.viewSignalHook = true;
                } catch (Throwable t) {
                    module.log(5, "Circular", "View signal observer unavailable", t);
                }
                return;
            }
        }
    }
}
