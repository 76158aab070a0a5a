/*
 * Installs Xposed hooks on the system UI's battery meter, status icon containers and status bar
 * icon views. reset resolves the target classes through classLoader and stores them on the shared
 * BatteryIslandHooker. It then caches on the hooker's ModuleMain the fields and methods that the
 * interceptors use. After that it hooks lifecycle, measure, layout, visibility, draw and battery
 * callback methods, adding each returned handle to ModuleMain.installed. Every interceptor
 * receives the same hooker as owner, so they share its classes and cached reflection handles.
 * classLoader and state must be assigned before reset runs, and a failed lookup stops reset
 * partway with earlier steps already applied.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.elvetor.circular.hook.runtime.ModuleMain;

import io.github.libxposed.api.XposedInterface;

import java.lang.invoke.VarHandle;
import java.lang.reflect.Method;
import java.util.ArrayList;

public final class StatusBarBatteryHooks implements StateSource {
    /**
     * Loader for every Logger.findClass lookup in reset; it must be set before reset is called.
     */
    public ClassLoader classLoader;
    /**
     * Hooker that receives the resolved classes and is set as owner of every interceptor that
     * reset creates.
     */
    public BatteryIslandHooker state;

    @Override
    public final boolean isEnabled() {
        // Fixed answers: always enabled, with CORE_VIEWS scope and CORE capability.
        return true;
    }

    @Override
    public final HookScope getState() {
        return HookScope.CORE_VIEWS;
    }

    @Override
    public final Capability getSnapshot() {
        return Capability.CORE;
    }

    @Override
    public final void reset() {
        BatteryIslandHooker hooker = this.state;
        ClassLoader classLoader = this.classLoader;
        // getClass() on the companion only forces a null check on it; its value is unused.
        // The resolved classes are stored on the hooker before anything else, because every later
        // step reads them back from there rather than from locals.
        Class batteryClass = Logger.findClass(classLoader, "com.android.systemui.statusbar.views.MiuiBatteryMeterView");
        hooker.batteryIslandClass = batteryClass;
        // shadeClass holds the battery container class, statusClass the status bar icon view class
        // and controlCenterClass the icon container class; later steps use these field names.
        hooker.shadeClass = Logger.findClass(classLoader, "com.android.systemui.statusbar.views.MiuiStatusBatteryContainer");
        hooker.statusClass = Logger.findClass(classLoader, "com.android.systemui.statusbar.pipeline.shared.ui.view.ModernStatusBarView");
        hooker.controlCenterClass = Logger.findClass(classLoader, "com.android.systemui.statusbar.views.MiuiStatusIconContainer");
        // The mobile view class stays in a local: it supplies the subId field and is the second
        // setVisibleState target, but it is never stored on the hooker.
        Class mobileViewClass = Logger.findClass(classLoader, "com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView");
        ModuleMain moduleMain = hooker.module;
        // From here on, each step rereads its class from the hooker and checks it. A null sends
        // control to the paired throwUninitialized at the bottom, so steps after the failing check
        // neither cache nor hook anything, while earlier ones stay applied.
        Class batteryClass2 = hooker.batteryIslandClass;
        if (batteryClass2 != null) {
            // Six fields come from the battery meter class, then three from the battery container,
            // two from the icon container and one from the status bar view.
            moduleMain.level = Logger.findField(batteryClass2, "mLevel");
            Class batteryClass3 = hooker.batteryIslandClass;
            if (batteryClass3 != null) {
                moduleMain.charging = Logger.findField(batteryClass3, "mCharging");
                Class batteryClass4 = hooker.batteryIslandClass;
                if (batteryClass4 != null) {
                    moduleMain.firstLevel = Logger.findField(batteryClass4, "mFirstLevel");
                    Class batteryClass5 = hooker.batteryIslandClass;
                    if (batteryClass5 != null) {
                        moduleMain.batteryText = Logger.findField(batteryClass5, "mBatteryPercentView");
                        Class batteryClass6 = hooker.batteryIslandClass;
                        if (batteryClass6 != null) {
                            moduleMain.statusState = Logger.findField(batteryClass6, "mStatusBarState");
                            Class batteryClass7 = hooker.batteryIslandClass;
                            if (batteryClass7 != null) {
                                moduleMain.layoutFrom = Logger.findField(batteryClass7, "mLayoutFromTag");
                                Class containerClass = hooker.shadeClass;
                                if (containerClass != null) {
                                    moduleMain.iconsField = Logger.findField(containerClass, "mStatusIcon");
                                    Class containerClass2 = hooker.shadeClass;
                                    if (containerClass2 != null) {
                                        moduleMain.privacyField = Logger.findField(containerClass2, "mPrivacyState");
                                        Class containerClass3 = hooker.shadeClass;
                                        if (containerClass3 != null) {
                                            moduleMain.hideBatteryField = Logger.findField(containerClass3, "mIsHideBattery");
                                            Class iconsClass = hooker.controlCenterClass;
                                            if (iconsClass != null) {
                                                moduleMain.spacingField = Logger.findField(iconsClass, "iconSpacing");
                                                Class modernClass = hooker.statusClass;
                                                if (modernClass != null) {
                                                    moduleMain.bindingField = Logger.findField(modernClass, "binding");
                                                    Class iconsClass2 = hooker.controlCenterClass;
                                                    if (iconsClass2 != null) {
                                                        moduleMain.ignoredSlots = Logger.findField(iconsClass2, "ignoredSlots");
                                                        // subId comes from the mobile view class kept in the
                                                        // local above.
                                                        moduleMain.mobileSubId = Logger.findField(mobileViewClass, "subId");
                                                        Class displayableClass = Logger.findClass(classLoader, "com.android.systemui.statusbar.StatusIconDisplayable");
                                                        try {
                                                            // A null parameter-type array counts as none, so
                                                            // each lookup finds a public no-argument method,
                                                            // inherited ones included; a missing one raises
                                                            // NoSuchMethodException.
                                                            moduleMain.displayVisible = displayableClass.getMethod("isIconVisible", null);
                                                            moduleMain.displayBlocked = displayableClass.getMethod("isIconBlocked", null);
                                                            moduleMain.displaySlot = displayableClass.getMethod("getSlot", null);
                                                            // getShouldIconBeVisible is looked up on a separate
                                                            // binding class resolved here, not on
                                                            // StatusIconDisplayable.
                                                            moduleMain.shouldBeVisible = Logger.findClass(classLoader, "com.android.systemui.statusbar.pipeline.shared.ui.binder.ModernStatusBarViewBinding").getMethod("getShouldIconBeVisible", null);
                                                        } catch (NoSuchMethodException e) {
                                                            // sneakyThrow always throws, so the original
                                                            // NoSuchMethodException leaves reset unwrapped,
                                                            // before any view method is hooked.
                                                            throw sneakyThrow(e);
                                                        }
                                                        // These two come from the framework View and
                                                        // ViewGroup classes and do not depend on the
                                                        // resolved classes.
                                                        moduleMain.measuredDimension = Logger.findMethod(View.class, "setMeasuredDimension", int.class, int.class);
                                                        moduleMain.measureChild = Logger.findMethod(ViewGroup.class, "measureChild", View.class, int.class, int.class);
                                                        Class modernClass2 = hooker.statusClass;
                                                        if (modernClass2 != null) {
                                                            // setVisibleState is looked up with an int and a
                                                            // primitive boolean parameter; Boolean.TYPE is the
                                                            // boolean primitive class.
                                                            moduleMain.visibleState = Logger.findMethod(modernClass2, "setVisibleState", int.class, Boolean.TYPE);
                                                            Class batteryClass8 = hooker.batteryIslandClass;
                                                            if (batteryClass8 != null) {
                                                                // updateChargeAndText is looked up with no parameter
                                                                // types, as the last reflection step before hooking
                                                                // begins.
                                                                moduleMain.updateChargeAndText = Logger.findMethod(batteryClass8, "updateChargeAndText");
                                                                // Set only after every field and method lookup has
                                                                // succeeded, and before the first hook is installed.
                                                                moduleMain.setFastChargeBadgeStatus("disabled");
                                                                // Each hook below follows one pattern: hook the
                                                                // method, create an interceptor with its own byte,
                                                                // set the hooker as owner, fence, then add the
                                                                // handle returned by intercept to installed.
                                                                ArrayList installedHooks = moduleMain.installed;
                                                                Class batteryClass9 = hooker.batteryIslandClass;
                                                                if (batteryClass9 != null) {
                                                                    // The battery meter's onAttachedToWindow and then
                                                                    // onDetachedFromWindow get interceptors with bytes 2
                                                                    // and 3.
                                                                    XposedInterface.HookBuilder builder = moduleMain.hook(Logger.findMethod(batteryClass9, "onAttachedToWindow"));
                                                                    MethodInterceptor interceptor = new MethodInterceptor((byte) 2);
                                                                    interceptor.owner = hooker;
                                                                    // The fence keeps the owner store from being
                                                                    // reordered after later stores, such as one that
                                                                    // hands the interceptor to another thread.
                                                                    VarHandle.storeStoreFence();
                                                                    // Handles are appended in hook order: attach,
                                                                    // detach, the two onMeasure, the two onLayout,
                                                                    // isIconVisible, the two setVisibleState and
                                                                    // dispatchDraw, followed by the battery callbacks.
                                                                    installedHooks.add(builder.intercept(interceptor));
                                                                    ArrayList installedHooks2 = moduleMain.installed;
                                                                    Class batteryClass10 = hooker.batteryIslandClass;
                                                                    if (batteryClass10 != null) {
                                                                        XposedInterface.HookBuilder builder2 = moduleMain.hook(Logger.findMethod(batteryClass10, "onDetachedFromWindow"));
                                                                        MethodInterceptor interceptor2 = new MethodInterceptor((byte) 3);
                                                                        interceptor2.owner = hooker;
                                                                        VarHandle.storeStoreFence();
                                                                        installedHooks2.add(builder2.intercept(interceptor2));
                                                                        ArrayList installedHooks3 = moduleMain.installed;
                                                                        Class containerClass4 = hooker.shadeClass;
                                                                        if (containerClass4 != null) {
                                                                            // onMeasure is hooked on the battery container with
                                                                            // byte 4 and then on the battery meter with byte 5;
                                                                            // the lookup needs the exact (int, int) signature.
                                                                            XposedInterface.HookBuilder builder3 = moduleMain.hook(Logger.findMethod(containerClass4, "onMeasure", int.class, int.class));
                                                                            MethodInterceptor interceptor3 = new MethodInterceptor((byte) 4);
                                                                            interceptor3.owner = hooker;
                                                                            VarHandle.storeStoreFence();
                                                                            installedHooks3.add(builder3.intercept(interceptor3));
                                                                            ArrayList installedHooks4 = moduleMain.installed;
                                                                            Class batteryClass11 = hooker.batteryIslandClass;
                                                                            if (batteryClass11 != null) {
                                                                                XposedInterface.HookBuilder builder4 = moduleMain.hook(Logger.findMethod(batteryClass11, "onMeasure", int.class, int.class));
                                                                                MethodInterceptor interceptor4 = new MethodInterceptor((byte) 5);
                                                                                interceptor4.owner = hooker;
                                                                                VarHandle.storeStoreFence();
                                                                                installedHooks4.add(builder4.intercept(interceptor4));
                                                                                ArrayList installedHooks5 = moduleMain.installed;
                                                                                Class batteryClass12 = hooker.batteryIslandClass;
                                                                                if (batteryClass12 != null) {
                                                                                    // onLayout is looked up with the exact (boolean,
                                                                                    // int, int, int, int) signature, first on the
                                                                                    // battery meter with byte 6 and then on the
                                                                                    // container with byte 7.
                                                                                    XposedInterface.HookBuilder builder5 = moduleMain.hook(Logger.findMethod(batteryClass12, "onLayout", Boolean.TYPE, int.class, int.class, int.class, int.class));
                                                                                    MethodInterceptor interceptor5 = new MethodInterceptor((byte) 6);
                                                                                    interceptor5.owner = hooker;
                                                                                    VarHandle.storeStoreFence();
                                                                                    installedHooks5.add(builder5.intercept(interceptor5));
                                                                                    ArrayList installedHooks6 = moduleMain.installed;
                                                                                    Class containerClass5 = hooker.shadeClass;
                                                                                    if (containerClass5 != null) {
                                                                                        XposedInterface.HookBuilder builder6 = moduleMain.hook(Logger.findMethod(containerClass5, "onLayout", Boolean.TYPE, int.class, int.class, int.class, int.class));
                                                                                        MethodInterceptor interceptor6 = new MethodInterceptor((byte) 7);
                                                                                        interceptor6.owner = hooker;
                                                                                        VarHandle.storeStoreFence();
                                                                                        installedHooks6.add(builder6.intercept(interceptor6));
                                                                                        // Every installedHooks local reads the same
                                                                                        // moduleMain.installed list; this one also collects
                                                                                        // the later setVisibleState and dispatchDraw
                                                                                        // handles.
                                                                                        ArrayList installedHooks7 = moduleMain.installed;
                                                                                        Class modernClass3 = hooker.statusClass;
                                                                                        if (modernClass3 != null) {
                                                                                            // isIconVisible on the status bar view gets byte 8;
                                                                                            // it takes no parameters.
                                                                                            XposedInterface.HookBuilder builder7 = moduleMain.hook(Logger.findMethod(modernClass3, "isIconVisible"));
                                                                                            MethodInterceptor interceptor7 = new MethodInterceptor((byte) 8);
                                                                                            interceptor7.owner = hooker;
                                                                                            VarHandle.storeStoreFence();
                                                                                            installedHooks7.add(builder7.intercept(interceptor7));
                                                                                            Class modernClass4 = hooker.statusClass;
                                                                                            if (modernClass4 != null) {
                                                                                                // setVisibleState is hooked on both the status bar
                                                                                                // view and the mobile view, each with its own byte-9
                                                                                                // interceptor, so two handles are added.
                                                                                                Class[] hookClasses = {modernClass4, mobileViewClass};
                                                                                                int index = 0;
                                                                                                while (index < 2) {
                                                                                                    Class hookClass = hookClasses[index];
                                                                                                    Logger companion = ModuleMain.Companion;
                                                                                                    // The parameter array is built fresh on each pass
                                                                                                    // and matches setVisibleState(int, boolean).
                                                                                                    Class[] hookParams = {Integer.TYPE, Boolean.TYPE};
                                                                                                    companion.getClass();
                                                                                                    // Logger.findMethod receives the class from this
                                                                                                    // pass, so the same lookup runs against each of the
                                                                                                    // two classes.
                                                                                                    XposedInterface.HookBuilder builder8 = moduleMain.hook(Logger.findMethod(hookClass, "setVisibleState", hookParams));
                                                                                                    MethodInterceptor interceptor8 = new MethodInterceptor((byte) 9);
                                                                                                    interceptor8.owner = hooker;
                                                                                                    VarHandle.storeStoreFence();
                                                                                                    installedHooks7.add(builder8.intercept(interceptor8));
                                                                                                    // The loop runs exactly twice, once per entry of
                                                                                                    // hookClasses.
                                                                                                    index++;
                                                                                                }
                                                                                                Logger companion2 = ModuleMain.Companion;
                                                                                                Class[] hookParams2 = {Canvas.class};
                                                                                                companion2.getClass();
                                                                                                // This hooks ViewGroup's own dispatchDraw, which
                                                                                                // runs for any view group that does not override it
                                                                                                // or that calls super.
                                                                                                XposedInterface.HookBuilder builder9 = moduleMain.hook(Logger.findMethod(ViewGroup.class, "dispatchDraw", hookParams2));
                                                                                                MethodInterceptor interceptor9 = new MethodInterceptor((byte) 10);
                                                                                                interceptor9.owner = hooker;
                                                                                                VarHandle.storeStoreFence();
                                                                                                installedHooks7.add(builder9.intercept(interceptor9));
                                                                                                // Methods are matched by exact name among the
                                                                                                // battery meter's declared methods only, not
                                                                                                // inherited ones. Every overload of a listed name is
                                                                                                // hooked, and a name with no match is skipped
                                                                                                // without error.
                                                                                                ArrayList hookMethodNames = ArrangeUtil.arrayListOf(new String[]{"onBatteryLevelChanged", "onChargeStateChanged", "onDarkChangedInternal", "onLightDarkTintChanged", "updateState"});
                                                                                                Class batteryClass13 = hooker.batteryIslandClass;
                                                                                                if (batteryClass13 != null) {
                                                                                                    // getDeclaredMethods returns methods in no
                                                                                                    // guaranteed order, so the order of these handles in
                                                                                                    // installed can differ between runs.
                                                                                                    Method[] declaredMethods = batteryClass13.getDeclaredMethods();
                                                                                                    declaredMethods.getClass();
                                                                                                    for (Method method : declaredMethods) {
                                                                                                        // hookMethodNames is an ArrayList, so contains
                                                                                                        // compares names with equals one by one.
                                                                                                        if (hookMethodNames.contains(method.getName())) {
                                                                                                            // The two tint callbacks get colorUpdate true and
                                                                                                            // the other three false; all use a ColorInterceptor
                                                                                                            // with byte 1 and the same hooker.
                                                                                                            boolean isColorUpdate = Comparisons.areEqual(method.getName(), "onDarkChangedInternal") || Comparisons.areEqual(method.getName(), "onLightDarkTintChanged");
                                                                                                            ArrayList installedHooks8 = moduleMain.installed;
                                                                                                            XposedInterface.HookBuilder builder10 = moduleMain.hook(method);
                                                                                                            ColorInterceptor interceptor10 = new ColorInterceptor((byte) 1);
                                                                                                            interceptor10.owner = hooker;
                                                                                                            // colorUpdate is set before the fence, so it is
                                                                                                            // published together with the owner.
                                                                                                            interceptor10.colorUpdate = isColorUpdate;
                                                                                                            VarHandle.storeStoreFence();
                                                                                                            installedHooks8.add(builder10.intercept(interceptor10));
                                                                                                        }
                                                                                                    }
                                                                                                    // The only normal exit, reached once every hook is
                                                                                                    // installed.
                                                                                                    return;
                                                                                                }
                                                                                                // Each throwUninitialized below pairs with one null
                                                                                                // check above, innermost first, and names the hooker
                                                                                                // class that was null; throw null throws
                                                                                                // NullPointerException if that call returns.
                                                                                                Comparisons.throwUninitialized("batteryClass");
                                                                                                throw null;
                                                                                            }
                                                                                            // Pairs with the check after the isIconVisible hook,
                                                                                            // so every hook up to that one stays installed.
                                                                                            Comparisons.throwUninitialized("modernClass");
                                                                                            throw null;
                                                                                        }
                                                                                        Comparisons.throwUninitialized("modernClass");
                                                                                        throw null;
                                                                                    }
                                                                                    // Pairs with the container check before its onLayout
                                                                                    // hook; the battery meter's onLayout is already
                                                                                    // installed at that point.
                                                                                    Comparisons.throwUninitialized("containerClass");
                                                                                    throw null;
                                                                                }
                                                                                Comparisons.throwUninitialized("batteryClass");
                                                                                throw null;
                                                                            }
                                                                            Comparisons.throwUninitialized("batteryClass");
                                                                            throw null;
                                                                        }
                                                                        // Pairs with the container check before its
                                                                        // onMeasure hook; by then the attach and detach
                                                                        // hooks are already installed.
                                                                        Comparisons.throwUninitialized("containerClass");
                                                                        throw null;
                                                                    }
                                                                    // Pairs with the check before the detach hook; the
                                                                    // attach hook is already installed, so a failure
                                                                    // here leaves only that one in place.
                                                                    Comparisons.throwUninitialized("batteryClass");
                                                                    throw null;
                                                                }
                                                                Comparisons.throwUninitialized("batteryClass");
                                                                throw null;
                                                            }
                                                            Comparisons.throwUninitialized("batteryClass");
                                                            throw null;
                                                        }
                                                        // Pairs with the statusClass check just before
                                                        // setVisibleState is looked up; the lookups through
                                                        // measureChild have run by then.
                                                        Comparisons.throwUninitialized("modernClass");
                                                        throw null;
                                                    }
                                                    Comparisons.throwUninitialized("iconsClass");
                                                    throw null;
                                                }
                                                // Example: with statusClass null, reset caches the
                                                // battery, container and iconSpacing fields, fails
                                                // the check before binding, and lands here with
                                                // nothing hooked.
                                                Comparisons.throwUninitialized("modernClass");
                                                throw null;
                                            }
                                            Comparisons.throwUninitialized("iconsClass");
                                            throw null;
                                        }
                                        Comparisons.throwUninitialized("containerClass");
                                        throw null;
                                    }
                                    Comparisons.throwUninitialized("containerClass");
                                    throw null;
                                }
                                Comparisons.throwUninitialized("containerClass");
                                throw null;
                            }
                            // Pairs with the battery check before mLayoutFromTag; the first five
                            // battery fields are already cached.
                            Comparisons.throwUninitialized("batteryClass");
                            throw null;
                        }
                        Comparisons.throwUninitialized("batteryClass");
                        throw null;
                    }
                    Comparisons.throwUninitialized("batteryClass");
                    throw null;
                }
                Comparisons.throwUninitialized("batteryClass");
                throw null;
            }
            Comparisons.throwUninitialized("batteryClass");
            throw null;
        }
        // Reached when the battery meter class is null at the first check: the classes are already
        // stored on the hooker, but nothing is cached on ModuleMain.
        Comparisons.throwUninitialized("batteryClass");
        throw null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
