/*
 * Resolves system UI classes, fields and methods by reflection through classLoader, installs
 * Xposed hooks whose interceptors keep a back reference to this object, and maintains
 * StatusIconHost painters that redraw status bar icon views. Interceptors and posted tasks bring
 * events in through setExpandFraction, registerIconView, onIconReparent and refreshState.
 * refreshState registers a broadcast receiver while painters are active and keeps a minute-aligned
 * redraw posted while any painter is visible. The hook methods read module, contractChecker,
 * classLoader and the class fields, so those must be set before the hook methods can succeed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;

import com.elvetor.circular.hook.runtime.ModuleMain;

import io.github.libxposed.api.XposedInterface;
import io.github.libxposed.api.XposedModule;

import java.lang.invoke.VarHandle;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.WeakHashMap;

/**
 * Installs the status bar hooks through the Xposed API and keeps one StatusIconHost per
 * registered icon view. Every installed hook is appended to hookHandles so that a failed install
 * can undo exactly its own hooks. setExpandFraction and refreshState do their work only on the
 * main looper and re-post themselves when called from other threads.
 */
public final class StatusBarHooks {
   public Method slotMethod;
   public Field iconInteractorField;
   public Field iconSpacingField;
   public Class iconContainerClass;
   public Field ignoredSlotsField;
   /**
    * Gates two things: registerIconView ignores views while it is false, and refreshState treats
    * the painters as inactive, which unregisters the receiver.
    */
   public boolean enabled;
   public Method isIconBlockedMethod;
   public Class barViewClass;
   public Method measureChildMethod;
   /**
    * Set to true only after both fake frame hooks are recorded, and reset to false on rollback;
    * isCoveredByFakeIcon does nothing while it is false.
    */
   public boolean fakeFrameHooked;
   public Class mobileViewClass;
   public Field iconStateField;
   /**
    * refreshState reports the panel as moving only while this is true.
    */
   public boolean statusBarHooked;
   public Field carrierNetworkChangeField;
   public Field numberOfLevelsField;
   public Field isInServiceField;
   public Field levelField;
   public Field showSignalField;
   public Class containerClass;
   public ContractChecker contractChecker;
   /**
    * While true, scheduleUpdate posts nothing, so repeated off-thread refreshState calls queue
    * deferredUpdate at most once through that path.
    */
   public boolean updateScheduled;
   /**
    * Tracks whether stateReceiver is registered with context, so that refreshState registers it
    * once and unregisters it once.
    */
   public boolean receiverRegistered;
   public Method shouldIconBeVisibleMethod;
   public boolean mobileHooked;
   public Field bindingStateField;
   public Field viewModelField;
   public ModuleMain module;
   /**
    * Prevents refreshState from stacking several delayedUpdate posts, and tells it whether there
    * is a pending post to remove.
    */
   public boolean delayedUpdateScheduled;
   public ClassLoader classLoader;
   /**
    * Re-entry guard for refreshState: a nested call made while one is running returns at once, for
    * example through the sticky intent that is fed to stateReceiver during registration.
    */
   public boolean refreshInProgress;
   /**
    * hookMobileIcons compares this to one fixed model string to decide whether it resolves the
    * extra interactor lookups.
    */
   public String deviceModel;
   public Method setVisibleStateMethod;
   public Field iconHolderField;
   public Class fallbackViewClass;
   public Field iconTargetField;
   /**
    * setExpandFraction posts its deferred task here, and refreshState uses it for the receiver
    * callbacks and the minute-aligned redraw.
    */
   public Handler handler;
   public Field iconClassField;
   /**
    * Shared by all three hook methods; each records the list size on entry and, on failure,
    * removes entries from the end back to that size.
    */
   public ArrayList hookHandles;
   public Field iconViewField;
   /**
    * Keyed by the identity of each registered icon view; registerIconView uses it to skip views
    * that are already registered, and the refresh loops walk its values.
    */
   public IdentityHashMap attachedViews;
   public Field iconIdField;
   /**
    * Maps each icon container to the same painter that attachedViews holds for its icon view, so
    * findIconHolder can find a painter from a child's parent.
    */
   public IdentityHashMap containerViews;
   public Class statusBarClass;
   public WeakHashMap viewStateMap;
   public Field bindingField;
   public HashMap sharedStateMap;
   public boolean iconsDirty;
   public OrientationTable iconUpdater;
   public Class cellularModelClass;
   /**
    * isCoveredByFakeIcon treats its keys as fake frame views and reads their type and mView
    * fields.
    */
   public WeakHashMap knownViews;
   public Field commonImplField;
   /**
    * Filled by onIconReparent with a weak reference to the anchor, so registerIconView can use
    * that anchor instead of searching the ancestors.
    */
   public WeakHashMap viewAnchors;
   /**
    * Captured from the first registered view's application context; receiver registration and
    * unregistration both go through it.
    */
   public Context context;
   public volatile WeakReference holderRef;
   public Method translateXMethod;
   public RefreshTask delayedUpdate;
   public Method mobileTranslateMethod;
   public RefreshTask deferredUpdate;
   public Method wifiTranslateMethod;
   public SystemStateReceiver stateReceiver;
   public Method pendingMethod;
   public Field mobileStateField;
   public Field fakeViewField;
   public Field fakeTypeField;
   public Class stateFlowClass;
   public Method stateFlowGetValue;
   /**
    * Latest stored panel value: above 0 enables the fake icon check, and a value strictly between
    * 0 and 1 counts as the panel moving.
    */
   public float expandFraction;
   public Method iconGetter;
   public Method signalLevelIconMethod;
   // Set by ModuleMain: the state controller, the battery view and the mobile icon models.
   public Class stateClass;
   public Field stateField;
   public Field enabledField;
   public Field stateValueField;
   public Field viewHolderField;
   public Field holderStateValueField;
   public Field hiddenField;
   public Field collapsedField;
   public Field dismissedField;
   public Class altViewClass;
   public Method isVisibleMethod;
   public Method setSlotStateMethod;
   public Field networkTypeField;
   public boolean drawing;
   public WeakHashMap holderRefs;
   public HashMap<Integer, Integer> lastLevels;
   public Class innerClass;
   public Method innerGetter;
   public Field wrapperField;
   public Method interactorGetter;
   public Method resolveGetter;
   public Field visibleField;
   public Field activeField;
   public Field countField;
   public Field maxField;

   /**
    * Calls from any other thread post a FractionUpdateTask carrying this object and the fraction
    * to the handler, and return at once.
    */
   public final void setExpandFraction(float fraction) {
      if (!Comparisons.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
         Handler handler = this.handler;
         FractionUpdateTask task = new FractionUpdateTask();
         task.hooks = this;
         task.fraction = fraction;
         // Orders the stores into the task's fields before the post that hands the task to another
         // thread, so the handler does not see the task without its fraction.
         VarHandle.storeStoreFence();
         handler.post(task);
         return;
      }

      float clamped = UtilityHelpers.clamp01(fraction);
      // Returns early when the stored value does not change, so the repeated calls that a panel
      // animation makes do no extra work.
      if (this.expandFraction == clamped) {
         return;
      }

      this.expandFraction = clamped;
      OrientationTable iconUpdater = this.iconUpdater;
      long now = SystemClock.elapsedRealtime();
      // Reads back the value just stored, so the moving test below sees the same number as the
      // field. For example, 0.5 gives moving true, while 0.0 and 1.0 give false.
      float current = this.expandFraction;
      // Only a partially expanded panel counts as moving.
      iconUpdater.update(now, current > 0.0F && current < 1.0F);

      // Each painter is refreshed first and then its host view is invalidated, so the next draw
      // uses the refreshed state.
      for (Object value : this.attachedViews.values()) {
         StatusIconHost painter = (StatusIconHost) value;
         painter.refresh();
         painter.host.invalidate();
      }
   }

   /**
    * Installs two hooks on the fake frame class, one for setFakeView and one for dispatchDraw, and
    * keeps the mView and type fields that isCoveredByFakeIcon reads later. If the contract check
    * fails, it installs nothing and leaves fakeFrameHooked unchanged.
    */
   public final void hookFakeFrame() {
      XposedModule module = this.module;
      ArrayList hookHandles = this.hookHandles;
      // Taken after any hooks that hookStatusBar already recorded, so the rollback below removes
      // only this method's two hooks.
      int size = hookHandles.size();

      try {
         if (this.contractChecker.supports(new String[][]{Comparisons.fakeFrameContract})) {
            Class frameClass = this.loadClass("com.oplus.systemui.seamless.widget.StatusBarFakeFrame");
            Field viewField = frameClass.getDeclaredField("mView");
            viewField.setAccessible(true);
            this.fakeViewField = viewField;
            Field typeField = frameClass.getDeclaredField("type");
            typeField.setAccessible(true);
            this.fakeTypeField = typeField;
            XposedInterface.HookBuilder setFakeViewBuilder = module.hook(Logger.findMethod(frameClass, "setFakeView", View.class, this.loadClass("com.oplus.systemui.seamless.FakeType")));
            StatusBarHookInterceptor setFakeViewInterceptor = new StatusBarHookInterceptor((byte) 9);
            setFakeViewInterceptor.hooks = this;
            VarHandle.storeStoreFence();
            hookHandles.add(setFakeViewBuilder.intercept(setFakeViewInterceptor));
            XposedInterface.HookBuilder dispatchDrawBuilder = module.hook(Logger.findMethod(frameClass, "dispatchDraw", Canvas.class));
            StatusBarHookInterceptor dispatchDrawInterceptor = new StatusBarHookInterceptor((byte) 10);
            dispatchDrawInterceptor.hooks = this;
            VarHandle.storeStoreFence();
            hookHandles.add(dispatchDrawBuilder.intercept(dispatchDrawInterceptor));
            // Set only after both hooks are recorded; if the second hook throws, the catch removes
            // the first one again.
            this.fakeFrameHooked = true;
         }
      } catch (Throwable e) {
         // Roll back the hooks installed by this attempt.
         while (hookHandles.size() > size) {
            Object handle = hookHandles.remove(hookHandles.size() - 1);
            ((XposedInterface.HookHandle) handle).unhook();
         }

         this.fakeFrameHooked = false;
      }
   }

   /**
    * oplus selects both the contract that is checked and the set of panel and header classes that
    * get hooked. Three hooks are shared by both paths: setVisibleState, the status bar's onLayout
    * and the icon container's onLayout.
    */
   public final void hookStatusBar(boolean oplus) {
      XposedModule module = this.module;
      ArrayList hookHandles = this.hookHandles;
      int size = hookHandles.size();

      try {
         if (!this.contractChecker.supports(Comparisons.motionContract, oplus ? Comparisons.oplusMotionContract : Comparisons.aospMotionContract)) {
            // Thrown before any hook is added, so the catch has nothing to roll back; it only
            // clears statusBarHooked.
            throw new IllegalStateException("motion-contract-unavailable");
         }

         Class viewClass = this.loadClass("com.android.systemui.statusbar.pipeline.shared.ui.view.ModernStatusBarView");
         // The three getTransXForCoord methods are resolved only on this path, so
         // translateXMethod, mobileTranslateMethod and wifiTranslateMethod stay unset when oplus
         // is false.
         if (oplus) {
            this.translateXMethod = Logger.findMethod(this.statusBarClass, "getTransXForCoord");
            this.mobileTranslateMethod = Logger.findMethod(this.loadClass("com.oplus.systemui.statusbar.phone.signal.widget.OplusModernStatusBarMobileView"), "getTransXForCoord");
            this.wifiTranslateMethod = Logger.findMethod(this.loadClass("com.oplus.systemui.statusbar.phone.signal.widget.OplusModernStatusBarWifiView"), "getTransXForCoord");
         }

         Field binding = viewClass.getDeclaredField("binding");
         binding.setAccessible(true);
         this.bindingField = binding;
         Field ignoredSlots = this.iconContainerClass.getDeclaredField("mIgnoredSlots");
         ignoredSlots.setAccessible(true);
         this.ignoredSlotsField = ignoredSlots;
         // mIconSpacing is read only when oplus is false; getDeclaredField would throw if the
         // field were missing, which would roll back the whole attempt.
         if (!oplus) {
            Field iconSpacing = this.iconContainerClass.getDeclaredField("mIconSpacing");
            iconSpacing.setAccessible(true);
            this.iconSpacingField = iconSpacing;
         }

         // getMethod finds public methods, including inherited ones, while the fields above are
         // found with getDeclaredField on the exact class, which is why each field needs
         // setAccessible.
         this.shouldIconBeVisibleMethod = this.loadClass("com.android.systemui.statusbar.pipeline.shared.ui.binder.ModernStatusBarViewBinding").getMethod("getShouldIconBeVisible");
         Class displayableClass = this.loadClass("com.android.systemui.statusbar.StatusIconDisplayable");
         this.isIconBlockedMethod = displayableClass.getMethod("isIconBlocked");
         this.slotMethod = displayableClass.getMethod("getSlot");
         this.setVisibleStateMethod = Logger.findMethod(viewClass, "setVisibleState", int.class, boolean.class);
         this.measureChildMethod = Logger.findMethod(ViewGroup.class, "measureChild", View.class, int.class, int.class);
         XposedInterface.HookBuilder visibleStateBuilder = module.hook(this.setVisibleStateMethod);
         StatusBarHookInterceptor visibleStateInterceptor = new StatusBarHookInterceptor((byte) 11);
         visibleStateInterceptor.hooks = this;
         VarHandle.storeStoreFence();
         hookHandles.add(visibleStateBuilder.intercept(visibleStateInterceptor));
         XposedInterface.HookBuilder barLayoutBuilder = module.hook(Logger.findMethod(this.statusBarClass, "onLayout", boolean.class, int.class, int.class, int.class, int.class));
         StatusBarHookInterceptor barLayoutInterceptor = new StatusBarHookInterceptor((byte) 12);
         barLayoutInterceptor.hooks = this;
         VarHandle.storeStoreFence();
         hookHandles.add(barLayoutBuilder.intercept(barLayoutInterceptor));
         XposedInterface.HookBuilder containerLayoutBuilder = module.hook(Logger.findMethod(this.iconContainerClass, "onLayout", boolean.class, int.class, int.class, int.class, int.class));
         StatusBarHookInterceptor containerLayoutInterceptor = new StatusBarHookInterceptor((byte) 13);
         containerLayoutInterceptor.hooks = this;
         VarHandle.storeStoreFence();
         hookHandles.add(containerLayoutBuilder.intercept(containerLayoutInterceptor));

         if (oplus) {
            Class stateControllerClass = this.loadClass("com.oplus.systemui.statusbar.SysUiStateControllerImpl");
            // The interceptor is given the fraction field itself, so it can read the current
            // expansion from the hooked controller instance.
            Field fractionField = stateControllerClass.getDeclaredField("panelExpandFraction");
            fractionField.setAccessible(true);
            XposedInterface.HookBuilder fractionBuilder = module.hook(Logger.findMethod(stateControllerClass, "notifyExpandFractionChange", float.class, int.class));
            ExpandFractionInterceptor fractionInterceptor = new ExpandFractionInterceptor((byte) 0);
            fractionInterceptor.hooks = this;
            fractionInterceptor.fractionField = fractionField;
            VarHandle.storeStoreFence();
            hookHandles.add(fractionBuilder.intercept(fractionInterceptor));
            Class headerClass = this.loadClass("com.oplus.systemui.qs.OplusQuickStatusBarHeader");
            Field batteryViewField = headerClass.getDeclaredField("mBatteryView");
            batteryViewField.setAccessible(true);
            Field iconContainerField = headerClass.getDeclaredField("mIconContainer");
            iconContainerField.setAccessible(true);
            XposedInterface.HookBuilder headerBuilder = module.hook(Logger.findMethod(headerClass, "onFinishInflate"));
            QuickHeaderInterceptor headerInterceptor = new QuickHeaderInterceptor();
            headerInterceptor.hooks = this;
            headerInterceptor.batteryViewField = batteryViewField;
            headerInterceptor.iconContainerField = iconContainerField;
            VarHandle.storeStoreFence();
            hookHandles.add(headerBuilder.intercept(headerInterceptor));
         } else {
            // This path watches the expansion through mExpandedFraction and
            // updateExpansionAndVisibility, and it also hooks setQsExpansion and the header's
            // onViewAttached.
            Class panelClass = this.loadClass("com.android.systemui.shade.NotificationPanelViewController");
            Field fractionField = panelClass.getDeclaredField("mExpandedFraction");
            fractionField.setAccessible(true);
            XposedInterface.HookBuilder fractionBuilder = module.hook(Logger.findMethod(panelClass, "updateExpansionAndVisibility"));
            ExpandFractionInterceptor fractionInterceptor = new ExpandFractionInterceptor((byte) 1);
            fractionInterceptor.hooks = this;
            fractionInterceptor.fractionField = fractionField;
            VarHandle.storeStoreFence();
            hookHandles.add(fractionBuilder.intercept(fractionInterceptor));
            Class qsClass = this.loadClass("com.android.systemui.qs.QSImpl");
            XposedInterface.HookBuilder qsExpansionBuilder = module.hook(Logger.findMethod(qsClass, "setQsExpansion", float.class, float.class, float.class, float.class));
            StatusBarHookInterceptor qsExpansionInterceptor = new StatusBarHookInterceptor((byte) 14);
            qsExpansionInterceptor.hooks = this;
            VarHandle.storeStoreFence();
            hookHandles.add(qsExpansionBuilder.intercept(qsExpansionInterceptor));
            Class headerControllerClass = this.loadClass("com.android.systemui.shade.ShadeHeaderController");
            Field batteryIconField = headerControllerClass.getDeclaredField("batteryIcon");
            batteryIconField.setAccessible(true);
            Field iconContainerField = headerControllerClass.getDeclaredField("iconContainer");
            iconContainerField.setAccessible(true);
            Field headerField = headerControllerClass.getDeclaredField("header");
            headerField.setAccessible(true);
            XposedInterface.HookBuilder headerBuilder = module.hook(Logger.findMethod(headerControllerClass, "onViewAttached"));
            ShadeHeaderInterceptor headerInterceptor = new ShadeHeaderInterceptor();
            headerInterceptor.hooks = this;
            headerInterceptor.batteryIconField = batteryIconField;
            headerInterceptor.iconContainerField = iconContainerField;
            headerInterceptor.headerField = headerField;
            VarHandle.storeStoreFence();
            hookHandles.add(headerBuilder.intercept(headerInterceptor));
         }

         // Set before hookFakeFrame runs; hookFakeFrame catches its own failures, so a failed fake
         // frame install leaves statusBarHooked true and does not trigger the rollback below.
         this.statusBarHooked = true;
         if (oplus) {
            this.hookFakeFrame();
         }
      } catch (Throwable e) {
         // Roll back the hooks installed by this attempt; failures while unhooking are ignored.
         while (hookHandles.size() > size) {
            // Each handle is removed before unhook is called, so one failing unhook neither stops
            // the loop nor leaves its entry in the list.
            try {
               Object handle = hookHandles.remove(hookHandles.size() - 1);
               ((XposedInterface.HookHandle) handle).unhook();
            } catch (Throwable ignored) {
            }
         }

         this.statusBarHooked = false;
      }
   }

   /**
    * Resolves StateFlow.getValue, the view model's getIcon and the fields of
    * SignalIconModel$Cellular, then hooks constructAndBind on mobileViewClass. mobileHooked
    * becomes true only after that hook is recorded; the catch rolls back the hook but leaves the
    * flag as it was.
    */
   public final void hookMobileIcons() {
      ArrayList hookHandles = this.hookHandles;
      int size = hookHandles.size();

      try {
         Class viewModelClass = this.loadClass("com.android.systemui.statusbar.pipeline.mobile.ui.viewmodel.LocationBasedMobileViewModel");
         this.stateFlowClass = this.loadClass("kotlinx.coroutines.flow.StateFlow");
         this.stateFlowGetValue = this.stateFlowClass.getMethod("getValue");
         this.iconGetter = viewModelClass.getMethod("getIcon");
         // The equality check is called on the constant string, so a null deviceModel just skips
         // this block.
         if ("samsung-a16-v1".equals(this.deviceModel)) {
            Field commonImpl = viewModelClass.getDeclaredField("commonImpl");
            commonImpl.setAccessible(true);
            this.commonImplField = commonImpl;
            Field iconInteractor = this.loadClass("com.android.systemui.statusbar.pipeline.mobile.ui.viewmodel.MobileIconViewModel").getDeclaredField("iconInteractor");
            iconInteractor.setAccessible(true);
            this.iconInteractorField = iconInteractor;
            this.signalLevelIconMethod = this.loadClass("com.android.systemui.statusbar.pipeline.mobile.domain.interactor.MobileIconInteractor").getMethod("getSignalLevelIcon");
         }

         this.cellularModelClass = this.loadClass("com.android.systemui.statusbar.pipeline.mobile.domain.model.SignalIconModel$Cellular");
         Field level = this.cellularModelClass.getDeclaredField("level");
         level.setAccessible(true);
         this.levelField = level;
         Field numberOfLevels = this.cellularModelClass.getDeclaredField("numberOfLevels");
         numberOfLevels.setAccessible(true);
         this.numberOfLevelsField = numberOfLevels;
         Field carrierNetworkChange = this.cellularModelClass.getDeclaredField("carrierNetworkChange");
         carrierNetworkChange.setAccessible(true);
         this.carrierNetworkChangeField = carrierNetworkChange;

         // Optional fields, not present on every build.
         try {
            Field isInService = this.cellularModelClass.getDeclaredField("isInService");
            isInService.setAccessible(true);
            this.isInServiceField = isInService;
         } catch (Exception ignored) {
         }

         try {
            Field showSignal = this.cellularModelClass.getDeclaredField("showSignal");
            showSignal.setAccessible(true);
            this.showSignalField = showSignal;
         } catch (Exception ignored) {
         }

         XposedModule module = this.module;
         XposedInterface.HookBuilder builder = module.hook(Logger.findMethod(this.mobileViewClass, "constructAndBind", Context.class, this.loadClass("com.android.systemui.statusbar.pipeline.mobile.ui.MobileViewLogger"), String.class, viewModelClass));
         StatusBarHookInterceptor interceptor = new StatusBarHookInterceptor((byte) 15);
         interceptor.hooks = this;
         VarHandle.storeStoreFence();
         hookHandles.add(builder.intercept(interceptor));
         this.mobileHooked = true;
      } catch (Throwable e) {
         while (hookHandles.size() > size) {
            Object handle = hookHandles.remove(hookHandles.size() - 1);
            ((XposedInterface.HookHandle) handle).unhook();
         }
      }
   }

   /**
    * Returns true when the painter's host sits inside the mView of a fake frame that is attached,
    * shown, not fully transparent, on the same display as the host, and typed FAKE_SYSTEM_ICON or
    * KEYGUARD_FAKE_SYSTEM_ICON.
    */
   public final boolean isCoveredByFakeIcon(StatusIconHost painter) {
      View host = painter.host;
      // Nothing is checked while the fake frame hooks are absent or the panel is fully collapsed.
      if (this.fakeFrameHooked && !(this.expandFraction <= 0.0F)) {
         for (Object key : this.knownViews.keySet()) {
            View frame = (View) key;
            try {
               // Both displays are checked for null before their ids are compared, because a
               // detached view has no display.
               if (frame.isAttachedToWindow() && frame.isShown() && frame.getAlpha() > 0.0F
                       && frame.getDisplay() != null && host.getDisplay() != null
                       && frame.getDisplay().getDisplayId() == host.getDisplay().getDisplayId()) {
                  String type = this.fakeTypeField.get(frame).toString();
                  if ("FAKE_SYSTEM_ICON".equals(type) || "KEYGUARD_FAKE_SYSTEM_ICON".equals(type)) {
                     Object fakeView = this.fakeViewField.get(frame);

                     // Walks up the host's ancestors by reference and stops at the first parent
                     // that is not a View, such as the view root.
                     for (ViewParent parent = host.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
                        if (parent == fakeView) {
                           return true;
                        }
                     }
                  }
               }
            } catch (ReflectiveOperationException ignored) {
            }
         }
      }

      return false;
   }

   /**
    * Accepts only instances of mobileViewClass or fallbackViewClass. It looks the painter up by
    * the view's direct parent, so it returns null for a detached view, a non-View parent or a
    * container that was never registered.
    */
   public final StatusIconHost findIconHolder(Object target) {
      if (!(target instanceof View)) {
         return null;
      }

      if (!this.mobileViewClass.isInstance(target) && !this.fallbackViewClass.isInstance(target)) {
         return null;
      }

      ViewParent parent = ((View) target).getParent();
      View container;
      if (parent instanceof View) {
         container = (View) parent;
      } else {
         container = null;
      }

      if (container != null) {
         return (StatusIconHost) this.containerViews.get(container);
      }

      return null;
   }

   /**
    * Only the first call queues deferredUpdate; later calls return until updateScheduled is
    * cleared again.
    */
   public final void scheduleUpdate() {
      if (this.updateScheduled) {
         return;
      }

      this.updateScheduled = true;
      this.handler.post(this.deferredUpdate);
   }

   /**
    * Registers a view only if hooks are enabled, the view is attached, it is not already
    * registered, and its parent holds exactly one icon container. It creates one painter, stores
    * it under both the view and the container, and then runs refreshState.
    */
   public final void registerIconView(View view) {
      ModuleMain module = this.module;
      IdentityHashMap containerViews = this.containerViews;
      IdentityHashMap attachedViews = this.attachedViews;
      if (this.enabled && view.isAttachedToWindow() && !attachedViews.containsKey(view)) {
         try {
            if (view.getParent() instanceof ViewGroup) {
               ViewGroup parentGroup = (ViewGroup) view.getParent();
               ViewParent ancestor = parentGroup;
               View anchor = null;
               ViewGroup iconContainer = null;

               // Exactly one icon container must sit beside the view.
               for (int i = 0; i < parentGroup.getChildCount(); i++) {
                  if (this.iconContainerClass.isInstance(parentGroup.getChildAt(i))) {
                     if (iconContainer != null) {
                        // A second container among the siblings aborts the whole registration, not
                        // just the loop.
                        return;
                     }

                     iconContainer = (ViewGroup) parentGroup.getChildAt(i);
                  }
               }

               if (iconContainer != null) {
                  WeakReference reference = (WeakReference) this.viewAnchors.get(view);
                  if (reference != null) {
                     anchor = (View) reference.get();
                  }

                  // Records whether the anchor came from onIconReparent rather than from the
                  // ancestor search below.
                  boolean hasAnchor = anchor != null;
                  boolean inBarView = false;

                  // Without a known anchor, use the nearest bar view or container above the view.
                  while (anchor == null && ancestor instanceof View) {
                     if (this.barViewClass.isInstance(ancestor)) {
                        anchor = (View) ancestor;
                        inBarView = true;
                        break;
                     }

                     if (this.containerClass.isInstance(ancestor)) {
                        anchor = (View) ancestor;
                        break;
                     }

                     ancestor = ((View) ancestor).getParent();
                  }

                  // A container that already has a painter is not given a second one, even when
                  // the view itself is new.
                  if (anchor != null && !containerViews.containsKey(iconContainer)) {
                     Context appContext = view.getContext().getApplicationContext();
                     if (appContext == null) {
                        // Falls back to the view's own context when there is no application
                        // context.
                        appContext = view.getContext();
                     }

                     this.context = appContext;
                     module.oemContext(appContext);
                     StatusIconHost painter = new StatusIconHost(this, view, iconContainer, anchor, inBarView, hasAnchor);
                     attachedViews.put(view, painter);
                     containerViews.put(iconContainer, painter);
                     ViewTreeObserver treeObserver = view.getViewTreeObserver();
                     // The painter keeps the observer the listener was added to, because the
                     // observer a view returns can change over time.
                     painter.treeObserver = treeObserver;
                     treeObserver.addOnPreDrawListener(painter.layoutHook);
                     module.oemHostsChanged();
                     // Run after the maps are updated, so the new painter is included in receiver
                     // registration, the moving state and the minute-aligned redraw.
                     this.refreshState();
                  }
               }
            }
         } catch (Throwable ignored) {
         }
      }
   }

   public final void onIconReparent(View child, ViewGroup group, View anchor) {
      if (this.statusBarClass.isInstance(child)) {
         if (this.iconContainerClass.isInstance(group) && anchor != null) {
            // The anchor is recorded only when the child and the icon container share a parent,
            // which is the layout that registerIconView expects.
            if (child.getParent() == group.getParent()) {
               this.viewAnchors.put(child, new WeakReference<>(anchor));
               Handler handler = this.handler;
               // The follow-up work is posted to the handler with this object and the child,
               // rather than done inside the hooked call.
               ContinuationTask task = new ContinuationTask((byte) 3);
               task.task = this;
               task.queue = child;
               VarHandle.storeStoreFence();
               handler.post(task);
            }
         }
      }
   }

   public final Class loadClass(String name) throws ClassNotFoundException {
      // Passing false loads the class through the target class loader without running its static
      // initializers; a ClassNotFoundException reaches the hook methods' catch blocks and rolls
      // back their hooks.
      return Class.forName(name, false, this.classLoader);
   }

   public final void refreshState() {
      IdentityHashMap attachedViews = this.attachedViews;
      RefreshTask delayedUpdate = this.delayedUpdate;
      Handler handler = this.handler;
      SystemStateReceiver stateReceiver = this.stateReceiver;
      if (!Comparisons.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
         // Calls from other threads do not run here; they go through scheduleUpdate, which queues
         // deferredUpdate on the handler.
         this.scheduleUpdate();
         return;
      }

      if (this.refreshInProgress) {
         return;
      }

      this.refreshInProgress = true;

      try {
         // The state is active only when hooks are enabled, at least one view is registered and
         // the module reports oemEnabled.
         boolean active = this.enabled && !attachedViews.isEmpty() && this.module.oemEnabled();

         if (active && !this.receiverRegistered && this.context != null) {
            try {
               IntentFilter filter = new IntentFilter("android.intent.action.BATTERY_CHANGED");
               filter.addAction("android.intent.action.SCREEN_ON");
               filter.addAction("android.intent.action.SCREEN_OFF");
               // Flag 2 is Context.RECEIVER_EXPORTED.
               Intent sticky = this.context.registerReceiver(stateReceiver, filter, null, handler, 2);
               this.receiverRegistered = true;
               // Feeding the sticky intent in at once gives the painters the battery state without
               // waiting for the next broadcast.
               if (sticky != null) {
                  stateReceiver.onReceive(this.context, sticky);
               }
            } catch (RuntimeException ignored) {
            }
         }

         if (!active && this.receiverRegistered) {
            this.context.unregisterReceiver(stateReceiver);
            this.receiverRegistered = false;
         }

         OrientationTable iconUpdater = this.iconUpdater;
         long now = SystemClock.elapsedRealtime();
         float fraction;
         boolean moving;
         // Unlike setExpandFraction, this also requires statusBarHooked, so without the status bar
         // hooks the panel is never reported as moving.
         if (this.statusBarHooked && (fraction = this.expandFraction) > 0.0F && fraction < 1.0F) {
            moving = true;
         } else {
            moving = false;
         }

         iconUpdater.update(now, moving);

         boolean anyVisible = false;
         for (Object value : attachedViews.values()) {
            StatusIconHost painter = (StatusIconHost) value;
            painter.refresh();
            // Only active painters whose host is actually shown keep the minute-aligned redraw
            // alive.
            if (painter.active && painter.host.isShown()) {
               anyVisible = true;
            }

            painter.host.invalidate();
         }

         if (anyVisible && !this.delayedUpdateScheduled) {
            this.delayedUpdateScheduled = true;
            // Next tick lands on the next full minute of uptime.
            handler.postDelayed(delayedUpdate, 60000L - Math.max(0L, SystemClock.elapsedRealtime()) % 60000L);
         }

         // Once no painter is visible, the pending redraw is removed so that it does not keep
         // firing.
         if (!anyVisible && this.delayedUpdateScheduled) {
            handler.removeCallbacks(delayedUpdate);
            this.delayedUpdateScheduled = false;
         }
      } catch (RuntimeException ignored) {
      } finally {
         // Always clears the guard, so a refresh that threw still lets later calls run.
         this.refreshInProgress = false;
      }
   }
}
