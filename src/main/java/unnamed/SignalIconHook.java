/*
 * Reads mobile signal state from SystemUI views and view models through reflected fields held on
 * the shared ModuleMain, maps resource names to levels with module.signalPolicy, and hands changes
 * to the main handler or to NetworkState. Per-subscription caches, diagnostic capture strings and
 * the maps from views, containers and keyguards to BatteryIslandHost controllers all live on the
 * module, so every method here reads and writes that one state. resolveSignalModel fills the
 * view-model fields that onSignalModel, scanSignal and refreshCarrierNames use; until then those
 * methods return early or record a failure. attachBattery builds one controller per stock battery
 * view and wires its pre-draw listeners, and onKeyguardChanged later refreshes the controller
 * registered for a keyguard view.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.elvetor.circular.hook.runtime.ModuleMain;

import io.github.libxposed.api.XposedInterface;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Map;

/**
 * Reads the stock mobile signal icons and view models, hooks the native technology
 * restore and attaches battery controllers to the stock battery containers.
 */
public final class SignalIconHook {
    /**
     * Shared holder of every reflected field, cache, handler and controller map that the methods
     * below read and update.
     */
    public ModuleMain module;

    /**
     * One-shot guard for {@link #hookNativeTechnology}.
     */
    public boolean nativeTechnologyHooked;

    public int counter;

    public byte state;

    public RefreshCallback secondaryHelper;

    /**
     * Handed to NetworkState as its refreshCallback each time refreshCarrierNames gets past its
     * early returns.
     */
    public RefreshCallback batteryHelper;

    /**
     * Takes an ImageView and the resource it shows (0 or less when unknown), derives its
     * subscription id and signal level, and posts a SignalUpdateTask to the main handler. Nothing
     * happens when module.mode is 0, for non-ImageViews or for views without an id. Any Exception
     * or LinkageError ends as a "read-failed:" capture instead of reaching the caller.
     */
    public final void onSignalImage(View view, int resource) {
        ModuleMain module = this.module;
        if (module.mode != 0 && view instanceof ImageView && view.getId() != -1) {
            try {
                // An icon inside a wifi view is redrawn by its battery owner instead.
                View current = view;
                // Checks the view itself and up to 11 ancestors, 12 views in all, and stops early
                // at the first parent that is not a View.
                for (int depth = 0; depth < 12 && current != null; depth++) {
                    if ("com.android.systemui.statusbar.pipeline.wifi.ui.view.ModernStatusBarWifiView"
                            .equals(current.getClass().getName())) {
                        BatteryIslandHost owner = module.owner(view);
                        if (owner != null) {
                            owner.scheduleLayoutCheck();
                        }
                        return;
                    }
                    ViewParent parent = current.getParent();
                    if (parent instanceof View) {
                        current = (View) parent;
                    } else {
                        current = null;
                    }
                }
                // Only views whose id entry name is mobile_signal continue; an id with no entry
                // makes getResourceEntryName throw, which the catch turns into a read-failed
                // capture.
                if (!"mobile_signal".equals(view.getResources().getResourceEntryName(view.getId()))) {
                    return;
                }
                View mobileView = view;
                // Climbs at most 12 parents looking for the mobile view; when the twelfth climb
                // still lands on another class, the check after the loop rejects it.
                for (int depth = 0; depth < 12
                        && !"com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView"
                        .equals(mobileView.getClass().getName()); depth++) {
                    // A parent that is not a View means the view is not yet in a full hierarchy,
                    // so this gets its own capture, separate from the not-found case.
                    if (!(mobileView.getParent() instanceof View)) {
                        module.signalCapture = "signal-view-awaiting-parent";
                        return;
                    }
                    mobileView = (View) mobileView.getParent();
                }
                if (!"com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView"
                        .equals(mobileView.getClass().getName())) {
                    module.signalCapture = "mobile-parent-not-found";
                    return;
                }
                // The subscription field must already be resolved; if it is null, the throw ends
                // as "read-failed:IllegalStateException".
                Field mobileSubId = module.mobileSubId;
                if (mobileSubId == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                int subId = mobileSubId.getInt(mobileView);
                // A negative id means no subscription is assigned to the view yet.
                if (subId < 0) {
                    module.signalCapture = "subscription-not-set";
                    return;
                }
                // An Integer tag serves as a second resource candidate and as the resource itself
                // when none was passed; for example, resource 0 with tag 5 makes resource 5, and
                // the retry below is then skipped because both match.
                int taggedResource = 0;
                if (view.getTag() instanceof Integer) {
                    taggedResource = (Integer) view.getTag();
                }
                if (resource <= 0) {
                    resource = taggedResource;
                }
                String name = resourceName(view.getContext(), resource);
                // A level of -1 means the policy could not map the name. The candidates are tried
                // in order: the passed resource, then the tag when it is positive and different,
                // then the view's image resource field.
                int level = module.signalPolicy.getSignalLevel(name, resource);
                if (level == -1 && taggedResource > 0 && taggedResource != resource) {
                    name = resourceName(view.getContext(), taggedResource);
                    level = module.signalPolicy.getSignalLevel(name, taggedResource);
                }
                if (level == -1) {
                    Integer imageId = null;
                    Field imageResource = module.imageResource;
                    if (imageResource != null) {
                        imageId = imageResource.getInt(view);
                    }
                    if (imageId != null && imageId.intValue() > 0) {
                        name = resourceName(view.getContext(), imageId);
                        level = module.signalPolicy.getSignalLevel(name, imageId);
                    }
                }
                // The capture is written even when the level stays -1, so the last attempt can
                // always be inspected.
                module.signalCapture = "sub=" + subId + " resource=" + name + " level=" + level;
                // The caches are read only on the main thread, where an unchanged level and name
                // for the subscription skip the post; calls from other threads always post.
                if (Comparisons.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                    Integer cachedLevel = module.nativeViewCache.get(subId);
                    if (cachedLevel != null && cachedLevel.intValue() == level
                            && Comparisons.areEqual(module.viewResourceNames.get(subId), name)) {
                        return;
                    }
                }
                Handler main = module.main;
                // The task carries the subscription id, level and resource name to the main
                // handler.
                SignalUpdateTask task = new SignalUpdateTask();
                task.hook = this;
                task.subId = subId;
                task.level = level;
                task.resourceName = name;
                main.post(task);
            } catch (Exception e) {
                // LinkageError is not an Exception subtype, so both are caught to give the same
                // capture.
                module.signalCapture = "read-failed:".concat(e.getClass().getSimpleName());
            } catch (LinkageError e) {
                module.signalCapture = "read-failed:".concat(e.getClass().getSimpleName());
            }
        }
    }

    /**
     * Returns module.compatibility. When it is unset, Checks.throwIllegalState is called and null
     * is returned only if that call does not throw.
     */
    public final Compatibility compatibility() {
        Compatibility compatibility = module.compatibility;
        if (compatibility != null) {
            return compatibility;
        }
        Checks.throwIllegalState("Required value was null.");
        return null;
    }

    /**
     * Intercepts the static void
     * MiuiMobileIconBinder.updateMobileTypeLayoutParams(MobileTypeDrawable, String, ImageView)
     * with a HookCallback owned by this hook, and keeps what intercept returns in
     * module.installed. The guard flag is set only after success, so a failure is recorded under
     * signal/native-technology-hook and a later call tries again; refreshCarrierNames passes the
     * flag on to NetworkState.
     */
    public final void hookNativeTechnology(ClassLoader loader) {
        ModuleMain module = this.module;
        if (!nativeTechnologyHooked) {
            try {
                Method method = Logger.findMethod(Logger.findClass(loader,
                        "com.android.systemui.statusbar.pipeline.mobile.ui.binder.MiuiMobileIconBinder"),
                        "updateMobileTypeLayoutParams",
                        Logger.findClass(loader, "com.miui.systemui.statusbar.views.MobileTypeDrawable"),
                        String.class, ImageView.class);
                // A method that is not static or does not return void is rejected before any hook
                // is installed, and the failure is recorded.
                if (!Modifier.isStatic(method.getModifiers()) || !Comparisons.areEqual(method.getReturnType(), void.class)) {
                    throw new IllegalArgumentException("native technology signature");
                }
                ArrayList installed = module.installed;
                XposedInterface.HookBuilder builder = module.hook(method);
                HookCallback callback = new HookCallback((byte) 3);
                callback.owner = this;
                installed.add(builder.intercept(callback));
                nativeTechnologyHooked = true;
            } catch (Exception e) {
                module.failures.record("signal", "native-technology-hook", e);
            } catch (LinkageError e) {
                module.failures.record("signal", "native-technology-hook", e);
            }
        }
    }

    /**
     * Builds a BatteryIslandHost for a battery view whose parent is a MiuiStatusBatteryContainer,
     * only while the view is attached to a window. The int read through module.layoutFrom sets the
     * role, and only some roles under enabled capabilities get a controller. Any throwable is
     * logged and the stock view keeps working.
     */
    public final void attachBattery(View view) {
        ModuleMain module = this.module;
        // A view already in module.batteries is skipped, so repeated calls keep one controller per
        // view.
        if (view.isAttachedToWindow() && !module.batteries.containsKey(view)) {
            try {
                Field layoutFrom = module.layoutFrom;
                if (layoutFrom == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                int layout = layoutFrom.getInt(view);
                if (view.getParent() instanceof ViewGroup) {
                    ViewGroup container = (ViewGroup) view.getParent();
                    if ("com.android.systemui.statusbar.views.MiuiStatusBatteryContainer"
                            .equals(container.getClass().getName())) {
                        Field iconsField = module.iconsField;
                        if (iconsField == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        // The container's icon group is read reflectively; a null group leaves the
                        // view without a controller.
                        ViewGroup icons = (ViewGroup) iconsField.get(container);
                        if (icons != null) {
                            Class keyguardType = module.keyguardType;
                            View keyguardParent = null;
                            // The role starts as the layout value and becomes 1 when the nearest
                            // keyguard-type ancestor is found.
                            int role = layout;
                            // A container below the keyguard type takes the keyguard role.
                            if (compatibility().isEnabled(Capability.KEYGUARD) && keyguardType != null) {
                                for (ViewParent parent = container.getParent(); parent instanceof View; parent = parent.getParent()) {
                                    if (keyguardType.isInstance(parent)) {
                                        keyguardParent = (View) parent;
                                        role = 1;
                                        break;
                                    }
                                }
                            }
                            // Diagnostic outcome per layout: a new layout is added only while
                            // fewer than 12 are stored, and layouts already present are always
                            // overwritten, so at most 12 keys exist.
                            if (module.attachOutcomes.size() < 12 || module.attachOutcomes.containsKey(layout)) {
                                module.attachOutcomes.put(layout,
                                        "role=" + role + " keyguardParent=" + (keyguardParent != null) + " parent="
                                        + (container.getParent() == null ? "none"
                                        : container.getParent().getClass().getSimpleName()));
                            }
                            boolean motion = compatibility().isEnabled(Capability.MOTION);
                            boolean keyguard = compatibility().isEnabled(Capability.KEYGUARD);
                            // Accepted cases are role 0; role 1 with KEYGUARD enabled and a
                            // keyguard ancestor found; and roles 5 or 6 with MOTION enabled. For
                            // example, layout 1 with no keyguard ancestor keeps role 1 with a null
                            // parent and is rejected, and layout 5 with MOTION off is rejected
                            // too.
                            if ((role == 0 || role == 1 && keyguard || (role == 5 || role == 6) && motion)
                                    && (role != 1 || keyguardParent != null)) {
                                BatteryIslandHost controller = new BatteryIslandHost(module, view, container, icons, role, keyguardParent);
                                // The controller is indexed by both the battery view and its
                                // container.
                                module.batteries.put(view, controller);
                                module.containers.put(container, controller);
                                // With CLOSED_ANCHOR enabled, the nearest ancestor of the role's
                                // control-center class (the fake status icons for role 5, the
                                // status bar icon for role 6) also maps to this controller.
                                if ((role == 5 || role == 6) && compatibility().isEnabled(Capability.CLOSED_ANCHOR)) {
                                    for (ViewParent parent = container.getParent(); parent instanceof View; parent = parent.getParent()) {
                                        if ((role == 5
                                                ? "com.android.systemui.controlcenter.phone.widget.ControlCenterFakeStatusIcons"
                                                : "com.android.systemui.controlcenter.phone.widget.ControlCenterStatusBarIcon")
                                                .equals(parent.getClass().getName())) {
                                            module.visualCopies.put((View) parent, controller);
                                            break;
                                        }
                                    }
                                }
                                // The keyguard ancestor maps to the controller. The observer of
                                // the controller's anchor that receives the layout listener is
                                // stored on the controller, since a view's ViewTreeObserver can
                                // change over its lifetime.
                                if (keyguardParent != null) {
                                    module.keyguards.put(keyguardParent, controller);
                                    View keyguardView = controller.anchor;
                                    ViewTreeObserver keyguardObserver = keyguardView.getViewTreeObserver();
                                    controller.layoutObserver = keyguardObserver;
                                    keyguardObserver.addOnPreDrawListener(controller.layoutRunnable);
                                }
                                // The host view's observer gets the state listener and is stored
                                // the same way.
                                ViewTreeObserver hostObserver = controller.hostView.getViewTreeObserver();
                                controller.treeObserver = hostObserver;
                                hostObserver.addOnPreDrawListener(controller.stateRunnable);
                                Context context = view.getContext();
                                // The view's context is handed to the module before network state
                                // is read below.
                                module.ensureContext(context);
                                // Power-save state from the stock view seeds NetworkState only
                                // while networks.nativePowerSave is still null; an unreadable
                                // field leaves the state as it is.
                                Field powerSaveField = module.powerSaveField;
                                if (powerSaveField != null) {
                                    try {
                                        NetworkState networks = module.networks;
                                        if (networks == null) {
                                            throw new IllegalStateException("Required value was null.");
                                        }
                                        boolean powerSave = powerSaveField.getBoolean(view);
                                        if (networks.nativePowerSave == null) {
                                            networks.onPowerSaveChanged(powerSave);
                                        }
                                    } catch (IllegalAccessException e) {
                                        // Unreadable field: the tracker keeps its state.
                                    }
                                }
                                // The performance flag is copied from the stock view only while
                                // pendingPerformance is null, and the update is tagged
                                // "native-battery".
                                Field performanceField = module.performanceField;
                                if (performanceField != null) {
                                    try {
                                        NetworkState networks = module.networks;
                                        if (networks == null) {
                                            throw new IllegalStateException("Required value was null.");
                                        }
                                        ConnectionTracker performance = networks.performanceObserver;
                                        boolean enabled = performanceField.getBoolean(view);
                                        if (performance.pendingPerformance == null) {
                                            performance.pendingPerformance = enabled;
                                            performance.update(enabled, true, "native-battery");
                                        }
                                    } catch (IllegalAccessException e) {
                                        // Unreadable field: the tracker keeps its state.
                                    }
                                }
                                // The listener's class is deoptimized; any failure there marks
                                // HANDOFF_HINTS unavailable with the error text, and the attach
                                // goes on.
                                Field batteryLayoutListener = module.batteryLayoutListener;
                                if (batteryLayoutListener != null) {
                                    try {
                                        Object listener = batteryLayoutListener.get(view);
                                        if (listener != null) {
                                            module.deoptimizeListener(listener.getClass());
                                        }
                                    } catch (Throwable e) {
                                        Compatibility compatibility = compatibility();
                                        Capability feature = Capability.HANDOFF_HINTS;
                                        String reason = e.toString();
                                        compatibility.report(feature, Status.UNAVAILABLE, "runtime", reason);
                                    }
                                }
                                // The controller is refreshed only after all listeners are in
                                // place. Networks resume only when the config is registered, the
                                // apk check passed and the mode is positive, and the config is
                                // then loaded for every new controller.
                                controller.refresh();
                                if (module.configRegistered && module.apkOk && module.mode > 0) {
                                    NetworkState networks = module.networks;
                                    if (networks == null) {
                                        throw new IllegalStateException("Required value was null.");
                                    }
                                    networks.resume();
                                }
                                module.loadConfig();
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                module.log(6, "Circular", "Attach failed; stock retained", e);
            }
        }
    }

    /**
     * When called off the main thread, posts a MainThreadTask carrying the keyguard and returns.
     * On the main thread, refreshes the controller registered for that keyguard view, if there is
     * one, and then calls module.report(false).
     */
    public final void onKeyguardChanged(Object keyguard) {
        boolean onMainThread = Comparisons.areEqual(Looper.myLooper(), Looper.getMainLooper());
        ModuleMain module = this.module;
        if (!onMainThread) {
            Handler main = module.main;
            MainThreadTask task = new MainThreadTask((byte) 1);
            task.hook = this;
            task.target = keyguard;
            main.post(task);
            return;
        }
        BatteryIslandHost controller = module.keyguards.get(keyguard);
        if (controller != null) {
            controller.refresh();
            module.report(false);
        }
    }

    /**
     * Reads the subscription, signal resource and context from a view model through the reflected
     * vm fields, maps the name to a level and forwards changes to NetworkState.setNativeVmLevel.
     * Null models are ignored, and so is every call made before vmSignalResource is resolved.
     */
    public final void onSignalModel(Object model) {
        ModuleMain module = this.module;
        if (model != null) {
            Field vmSignalResource = module.vmSignalResource;
            if (vmSignalResource != null) {
                try {
                    Field vmSignalSub = module.vmSignalSub;
                    if (vmSignalSub == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    Field vmSignalInteractor = module.vmSignalInteractor;
                    if (vmSignalInteractor == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    // The subscription id lives on the model's interactor object, not on the model
                    // itself.
                    int subId = vmSignalSub.getInt(vmSignalInteractor.get(model));
                    if (subId >= 0) {
                        int resource = vmSignalResource.getInt(model);
                        Field vmSignalContext = module.vmSignalContext;
                        // Without a resolved context field, names are looked up with the module's
                        // own context.
                        String name = resourceName(vmSignalContext == null ? module.context : (Context) vmSignalContext.get(model), resource);
                        int level = module.signalPolicy.getSignalLevel(name, resource);
                        module.vmCapture = "sub=" + subId + " resource=" + name + " level=" + level;
                        // A value is forwarded only when the level or the name differs from the
                        // last one cached for the subscription.
                        Integer cachedLevel = module.nativeCache.get(subId);
                        if (cachedLevel == null || cachedLevel.intValue() != level
                                || !Comparisons.areEqual(module.nativeResourceNames.get(subId), name)) {
                            // Both maps are cleared together so they stay in step; with 9
                            // subscriptions cached, the next change empties them and leaves just
                            // the new entry.
                            if (module.nativeCache.size() > 8) {
                                module.nativeCache.clear();
                                module.nativeResourceNames.clear();
                            }
                            module.nativeCache.put(subId, level);
                            module.nativeResourceNames.put(subId, name);
                            NetworkState networks = module.networks;
                            // When networks is null the cache is still updated, so the same level
                            // is not forwarded on a later call either.
                            if (networks != null) {
                                networks.setNativeVmLevel(subId, level);
                            }
                        }
                    }
                } catch (Exception e) {
                    module.vmCapture = "read-failed:".concat(e.getClass().getSimpleName());
                } catch (LinkageError e) {
                    module.vmCapture = "read-failed:".concat(e.getClass().getSimpleName());
                }
            }
        }
    }

    /**
     * For each bound signal view that is still attached and has a live model, reads the model's
     * show-name value and caches it with NetworkState under its subscription. Returns early unless
     * both show-name methods and networks are available.
     */
    public final void refreshCarrierNames() {
        ModuleMain module = this.module;
        Method vmShowName = module.vmShowName;
        if (vmShowName == null) {
            return;
        }
        Method vmShowNameValue = module.vmShowNameValue;
        if (vmShowNameValue == null) {
            return;
        }
        NetworkState networks = module.networks;
        if (networks == null) {
            return;
        }
        networks.refreshCallback = batteryHelper;
        // Models are held weakly; cleared references, null keys and detached views are skipped.
        for (Map.Entry<View, WeakReference<Object>> entry : module.boundSignalModels.entrySet()) {
            View key = entry.getKey();
            WeakReference<Object> reference = entry.getValue();
            Object model = reference == null ? null : reference.get();
            if (key == null || !key.isAttachedToWindow() || model == null) {
                continue;
            }
            Object showName;
            try {
                // getShowName returns a flow whose getValue is called reflectively; a null flow, a
                // value that is not a String, or any throw skips the view.
                Object nameFlow = vmShowName.invoke(model);
                if (nameFlow == null) {
                    continue;
                }
                showName = vmShowNameValue.invoke(nameFlow);
                if (!(showName instanceof String)) {
                    continue;
                }
            } catch (Throwable e) {
                continue;
            }
            // The id comes from the model's interactor when both it and its field are available,
            // and otherwise from the view's own subscription field.
            int subId = -1;
            try {
                try {
                    Object interactor = null;
                    Field vmSignalInteractor = module.vmSignalInteractor;
                    if (vmSignalInteractor != null) {
                        interactor = vmSignalInteractor.get(model);
                    }
                    Field vmSignalSub = module.vmSignalSub;
                    if (interactor != null && vmSignalSub != null) {
                        subId = vmSignalSub.getInt(interactor);
                    } else {
                        Field mobileSubId = module.mobileSubId;
                        if (mobileSubId == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        subId = mobileSubId.getInt(key);
                    }
                } catch (Throwable e) {
                    // Subscription unreadable: the entry is skipped below.
                }
                // The name is cached only when the view's current subscription equals the one
                // read, so a view rebound to another subscription gets no stale name.
                if (subId >= 0) {
                    Field mobileSubId = module.mobileSubId;
                    if (mobileSubId == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    if (mobileSubId.getInt(key) == subId) {
                        networks.cacheOperatorName(subId, (String) showName, nativeTechnologyHooked);
                    }
                }
            } catch (Throwable e) {
                // A failing view is skipped; the others still refresh.
            }
        }
    }

    /**
     * Returns "none" for a non-positive id, "id:" plus the hex id when there is no context or no
     * entry, and otherwise the resource entry name. For example, 0x2a with a null context gives
     * "id:2a". Results are cached by id alone, and the cache is not used when the context is null.
     */
    public final String resourceName(Context context, int resource) {
        ModuleMain module = this.module;
        if (resource <= 0) {
            return "none";
        }
        if (context == null) {
            return "id:" + Integer.toHexString(resource);
        }
        String cached = module.signalResources.get(resource);
        if (cached != null) {
            return cached;
        }
        String resourceEntryName;
        try {
            resourceEntryName = context.getResources().getResourceEntryName(resource);
        } catch (Resources.NotFoundException e) {
            // This fallback string is cached like a real entry name.
            resourceEntryName = "id:" + Integer.toHexString(resource);
        }
        // More than 128 entries clears the whole cache before the put, so at most 129 entries are
        // ever held.
        if (module.signalResources.size() > 128) {
            module.signalResources.clear();
        }
        module.signalResources.put(resource, resourceEntryName);
        return resourceEntryName;
    }

    /**
     * Walks a view tree from depth 0 to 12. At the root it rechecks the bound view model against
     * the last forwarded name, and it feeds every ImageView to onSignalImage. Children are scanned
     * through module.scanSignal with depth + 1.
     */
    public final void scanSignal(View view, int depth) {
        ModuleMain module = this.module;
        if (depth <= 12) {
            Object model = null;
            if (depth == 0) {
                WeakReference<Object> reference = module.boundSignalModels.get(view);
                if (reference != null) {
                    model = reference.get();
                }
            }
            if (model != null) {
                try {
                    Map<Integer, String> nativeResourceNames = module.nativeResourceNames;
                    Field vmSignalSub = module.vmSignalSub;
                    if (vmSignalSub == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    Field vmSignalInteractor = module.vmSignalInteractor;
                    if (vmSignalInteractor == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    // knownName is the resource name last cached for this subscription by
                    // onSignalModel.
                    Object knownName = nativeResourceNames.get(vmSignalSub.getInt(vmSignalInteractor.get(model)));
                    Field vmSignalContext = module.vmSignalContext;
                    Context context;
                    if (vmSignalContext == null) {
                        if (view == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        context = view.getContext();
                    } else {
                        context = (Context) vmSignalContext.get(model);
                    }
                    Field vmSignalResource = module.vmSignalResource;
                    if (vmSignalResource == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    // A mismatch between the model's current resource name and the cached one
                    // posts a MainThreadTask carrying the model.
                    if (!Comparisons.areEqual(knownName, resourceName(context, vmSignalResource.getInt(model)))) {
                        Handler main = module.main;
                        MainThreadTask task = new MainThreadTask((byte) 2);
                        task.hook = this;
                        task.target = model;
                        main.post(task);
                    }
                } catch (Exception e) {
                    // A failed model check is recorded, and the scan still goes on to the image
                    // and the children.
                    module.failures.record("signal", "model-refresh", e);
                }
            }
            if (view instanceof ImageView) {
                // Passing 0 makes onSignalImage take the resource from the tag or the image field.
                onSignalImage(view, 0);
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                int childCount = group.getChildCount();
                for (int index = 0; index < childCount; index++) {
                    View child = group.getChildAt(index);
                    module.scanSignal(child, depth + 1);
                }
            }
        }
    }

    /**
     * Finds the vm classes and stores their reflected fields on the module, then checks their
     * types. lastSignalId and subId must be int, and context, when present, must be a Context;
     * anything else ends in Checks.illegalArgument.
     */
    public final void resolveSignalModel(ClassLoader loader) {
        Class signalModelClass = Logger.findClass(loader,
                "com.android.systemui.statusbar.pipeline.mobile.ui.viewmodel.MiuiMobileIconVMImpl");
        ModuleMain module = this.module;
        module.vmSignalResource = Logger.findField(signalModelClass, "lastSignalId");
        try {
            // The context field is optional; only its absence leaves vmSignalContext null.
            module.vmSignalContext = Logger.findField(signalModelClass, "context");
        } catch (Exception e) {
            // findField passes NoSuchFieldException on unchecked; only that one means "no context field".
            if (!(e instanceof NoSuchFieldException)) {
                throw e;
            }
            module.vmSignalContext = null;
        }
        module.vmSignalInteractor = Logger.findField(signalModelClass, "iconInteractor");
        module.vmSignalSub = Logger.findField(Logger.findClass(loader,
                "com.android.systemui.statusbar.pipeline.mobile.domain.interactor.MiuiMobileIconInteractorImpl"),
                "subId");
        // The show-name methods are optional. Any throw clears both of them, which makes
        // refreshCarrierNames return at once.
        try {
            module.vmShowName = Logger.findMethod(signalModelClass, "getShowName");
            module.vmShowNameValue = Logger.findMethod(
                    Logger.findClass(loader, "kotlinx.coroutines.flow.StateFlow"), "getValue");
        } catch (Throwable e) {
            module.vmShowName = null;
            module.vmShowNameValue = null;
        }
        Field vmSignalResource = module.vmSignalResource;
        if (vmSignalResource == null) {
            Checks.throwIllegalState("Required value was null.");
            return;
        }
        // Only an int resource, an int subId, and either no context field or a Context-typed one
        // reach a return. For example, a context field typed Object fails isAssignableFrom and
        // falls through to the error.
        if (Comparisons.areEqual(vmSignalResource.getType(), int.class)) {
            Field vmSignalSub = module.vmSignalSub;
            if (vmSignalSub == null) {
                Checks.throwIllegalState("Required value was null.");
                return;
            }
            if (Comparisons.areEqual(vmSignalSub.getType(), int.class)) {
                Field vmSignalContext = module.vmSignalContext;
                if (vmSignalContext == null) {
                    return;
                }
                Class contextType = vmSignalContext.getType();
                if (contextType == null || Context.class.isAssignableFrom(contextType)) {
                    return;
                }
            }
        }
        Checks.illegalArgument("signal field types");
    }
}
