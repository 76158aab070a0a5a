// Stand-in for the host side in System UI (host program): it starts the module the way LSPosed
// does in System UI, builds a status bar from the System UI stand-ins, wired as System UI wires
// it, and draws it to a bitmap. The stand-ins look up their hooked methods here.
package io.github.libxposed.api;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.systemui.R;
import com.android.systemui.battery.BatteryMeterView;
import com.android.systemui.battery.SamsungBatteryMeterDrawable;
import com.android.systemui.controlcenter.phone.widget.ControlCenterFakeStatusIcons;
import com.android.systemui.controlcenter.phone.widget.ControlCenterStatusBarIcon;
import com.android.systemui.controlcenter.shade.ControlCenterHeaderExpandController;
import com.android.systemui.controlcenter.shade.NotificationHeaderExpandController;
import com.android.systemui.statusbar.StatusBarStateControllerImpl;
import com.android.systemui.statusbar.phone.KeyguardStatusBarViewControllerInject;
import com.android.systemui.statusbar.phone.MiuiKeyguardStatusBarView;
import com.android.systemui.statusbar.phone.PhoneStatusBarView;
import com.android.systemui.statusbar.phone.StatusIconContainer;
import com.android.systemui.statusbar.pipeline.mobile.domain.model.SignalIconModel;
import com.android.systemui.statusbar.pipeline.mobile.ui.MobileViewLogger;
import com.android.systemui.statusbar.pipeline.mobile.ui.binder.MiuiMobileIconBinder;
import com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView;
import com.android.systemui.statusbar.pipeline.mobile.ui.viewmodel.LocationBasedMobileViewModel;
import com.android.systemui.statusbar.pipeline.shared.ui.binder.ModernStatusBarViewBinding;
import com.android.systemui.statusbar.pipeline.shared.ui.view.ModernStatusBarView;
import com.android.systemui.statusbar.pipeline.wifi.ui.view.ModernStatusBarWifiView;
import com.android.systemui.statusbar.views.MiuiBatteryMeterView;
import com.android.systemui.statusbar.views.MiuiStatusBatteryContainer;
import com.android.systemui.statusbar.views.MiuiStatusIconContainer;
import com.miui.systemui.statusbar.views.MobileTypeDrawable;
import com.oplus.systemui.statusbar.SysUiStateControllerImpl;
import com.oplus.systemui.statusbar.phone.signal.widget.OplusModernStatusBarMobileView;
import com.oplus.systemui.statusbar.phone.signal.widget.OplusModernStatusBarWifiView;
import com.oplus.systemui.statusbar.pipeline.battery.ui.model.StatBatteryIcon;
import com.oplus.systemui.statusbar.pipeline.battery.ui.view.StatBatteryMeterView;

import java.lang.reflect.Method;
import java.util.ArrayList;

import kotlinx.coroutines.flow.StateFlowKt;

public final class SystemUiHost {
    /** The System UI builds that start can stand in for. */
    public enum Oem { MIUI, AOSP, COLOROS, SAMSUNG }

    /** The AOSP bar's state controller, held for the process as System UI holds it. */
    public static StatusBarStateControllerImpl stateController;
    /** ColorOS's System UI state controller, built with the ColorOS bar; null on the others. */
    public static SysUiStateControllerImpl sysUiState;
    /** The status bar that start built last, and its battery view. */
    public static ViewGroup statusBar;
    public static View battery;

    private SystemUiHost() {
    }

    /** A method that a stand-in declares or overrides, as the module's lookups find it. */
    public static Method method(Class<?> owner, String name, Class<?>... parameterTypes) {
        try {
            return owner.getDeclaredMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Loads the module for System UI, then shows a status bar in a status bar window. A MIUI bar
     * is the battery container holding the icon row (Wi-Fi and mobile icons) and the battery view;
     * its battery gets the level and charge state of the sticky battery broadcast, if any, the
     * power save mode and a white tint, and the mobile icon its network type label and signal icon,
     * as System UI's controllers hand them on. An AOSP bar, whose class loader lacks
     * the MIUI classes, is the status bar view holding the icon row and the battery view, with a
     * state controller in state 0. A Samsung bar is the AOSP bar whose battery holds Samsung's
     * drawable. A ColorOS bar, whose class loader also has the ColorOS classes, is the AOSP bar
     * with ColorOS's battery view (its icon model in a white tint) and icon views. frame runs the
     * main looper's pending work (window traversal, attach, posted updates); in a Robolectric test
     * that is ShadowLooper::idleMainLooper. Returns the drawn status bar.
     */
    public static Bitmap start(Context context, boolean miui, Runnable frame) throws Exception {
        return start(context, miui ? Oem.MIUI : Oem.AOSP, frame);
    }

    public static Bitmap start(Context context, Oem oem, Runnable frame) throws Exception {
        boolean miui = oem == Oem.MIUI;
        ClassLoader loader = SystemUiHost.class.getClassLoader();
        XposedHost.load("com.android.systemui", miui ? loader : new OemLoader(loader, oem == Oem.COLOROS));
        float density = context.getResources().getDisplayMetrics().density;
        ViewGroup statusBar;
        MiuiBatteryMeterView miuiBattery = null;
        ImageView mobileType = null;
        View oemBattery = null;
        ModernStatusBarMobileView mobile = null;
        if (miui) {
            statusBar = new FrameLayout(context);
            MiuiStatusBatteryContainer container = new MiuiStatusBatteryContainer(context);
            container.setGravity(Gravity.CENTER_VERTICAL);
            MiuiStatusIconContainer icons = new MiuiStatusIconContainer(context);
            icons.iconSpacing = Math.round(4 * density);
            mobile = addIcons(icons, density, false);
            container.addView(icons);
            mobileType = new ImageView(context);
            mobile.addView(mobileType);
            miuiBattery = new MiuiBatteryMeterView(context, 0);
            miuiBattery.setGravity(Gravity.CENTER_VERTICAL);
            container.addView(miuiBattery);
            statusBar.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        } else {
            statusBar = new PhoneStatusBarView(context);
            LinearLayout systemIcons = new LinearLayout(context);
            systemIcons.setGravity(Gravity.CENTER_VERTICAL);
            StatusIconContainer icons = new StatusIconContainer(context);
            icons.mIconSpacing = Math.round(4 * density);
            addIcons(icons, density, oem == Oem.COLOROS);
            systemIcons.addView(icons);
            if (oem == Oem.COLOROS) {
                oemBattery = new StatBatteryMeterView(context);
            } else {
                BatteryMeterView aospBattery = new BatteryMeterView(context);
                if (oem == Oem.SAMSUNG) {
                    aospBattery.mSamsungDrawable = new SamsungBatteryMeterDrawable();
                }
                oemBattery = aospBattery;
            }
            systemIcons.addView(oemBattery, new LinearLayout.LayoutParams(Math.round(24 * density), ViewGroup.LayoutParams.MATCH_PARENT));
            statusBar.addView(systemIcons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
            stateController = new StatusBarStateControllerImpl();
            stateController.setState(0, true);
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(24 * density), WindowManager.LayoutParams.TYPE_STATUS_BAR, 0, PixelFormat.TRANSLUCENT);
        context.getSystemService(WindowManager.class).addView(statusBar, params);
        SystemUiHost.statusBar = statusBar;
        SystemUiHost.battery = miui ? miuiBattery : oemBattery;
        sysUiState = oem == Oem.COLOROS ? new SysUiStateControllerImpl() : null;
        frame.run();
        if (miui) {
            dispatchBatteryState(context, miuiBattery);
            MiuiMobileIconBinder.updateMobileTypeLayoutParams(new MobileTypeDrawable(), "5G", mobileType);
            MiuiMobileIconBinder.updateSignalIcon(mobile, ((SignalIconModel.Cellular) mobile.viewModel.getIcon().getValue()).level);
        } else if (oemBattery instanceof StatBatteryMeterView) {
            ((StatBatteryMeterView) oemBattery).setBatteryIcon(new StatBatteryIcon(Color.WHITE));
        } else {
            ((BatteryMeterView) oemBattery).updateColors(Color.WHITE, Color.BLACK, Color.WHITE);
        }
        return draw(statusBar, frame);
    }

    /**
     * Pulls the ColorOS shade to an expansion, 0 closed to 1 open: the state controller that start
     * built is told the panel's fraction, with the bar's state, as the shade moves. Runs a frame.
     */
    public static void expandColorOsShade(float expansion, Runnable frame) {
        sysUiState.notifyExpandFractionChange(expansion, stateController.mState);
        frame.run();
    }

    /**
     * Runs a frame, then draws a view to a bitmap of its size. The module fades its drawing in from
     * the first frame it draws, so a second frame after the next turn of the looper shows it.
     */
    public static Bitmap draw(View view, Runnable frame) {
        frame.run();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        frame.run();
        bitmap.eraseColor(Color.TRANSPARENT);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The MIUI battery callbacks as System UI's controllers hand them to a battery view: the level
     * and charge state of the sticky battery broadcast, if any, the power save mode and a white
     * tint.
     */
    private static void dispatchBatteryState(Context context, MiuiBatteryMeterView miuiBattery) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int level = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery == null ? 100 : battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int status = battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
        if (level >= 0 && scale > 0) {
            miuiBattery.onBatteryLevelChanged(level * 100 / scale, charging, charging);
        }
        miuiBattery.onPowerSaveChanged(context.getSystemService(PowerManager.class).isPowerSaveMode());
        miuiBattery.onLightDarkTintChanged(Color.WHITE, Color.BLACK, false);
    }

    /**
     * The MIUI keyguard status bar and control center beside the status bar, as System UI builds
     * them. Each holds a battery container (icon row and battery view), tagged where it was
     * inflated: 1 the keyguard bar, whose icons sit 16 dp in from the screen's end, 5 the closed
     * control center's fake status icons and 6 the control center header's status bar icon group,
     * both in the status bar's place.
     */
    public static final class MiuiPanels {
        public Runnable frame;
        /** The status bar as start drew it. */
        public Bitmap statusBar;
        public MiuiKeyguardStatusBarView keyguardBar;
        public KeyguardStatusBarViewControllerInject keyguard;
        /** The control center window, a status bar high: the fake status icons and the header's icons. */
        public FrameLayout controlCenter;
        public ControlCenterFakeStatusIcons fakeStatusIcons;
        public ControlCenterStatusBarIcon statusBarIcon;
        /** The header controller; its real system icons are the keyguard bar's battery container. */
        public ControlCenterHeaderExpandController header;
        public NotificationHeaderExpandController notificationHeader;
        public final ArrayList<MiuiBatteryMeterView> batteries = new ArrayList<>();

        /**
         * Locks or unlocks: the keyguard bar shows or hides, and every battery view gets the status
         * bar state, 1 keyguard or 0 shade, as the state controller hands it on.
         */
        public void setKeyguardShowing(boolean showing) {
            keyguardBar.setVisibility(showing ? View.VISIBLE : View.GONE);
            for (MiuiBatteryMeterView battery : batteries) {
                battery.updateState(showing ? 1 : 0);
            }
            frame.run();
        }

        /** Opens the control center to an expansion, 0 closed to 1 open, and runs a frame. */
        public void expandControlCenter(float expansion) {
            header.controlCenterCallback.onExpansionChanged(expansion);
            frame.run();
        }
    }

    /**
     * Starts the MIUI status bar (start), then adds the keyguard status bar, hidden while unlocked,
     * in the notification shade window, and the control center in its own window, each battery
     * with the state that start hands on. Returns the windows and their controllers.
     */
    public static MiuiPanels startMiuiPanels(Context context, Runnable frame) throws Exception {
        MiuiPanels panels = new MiuiPanels();
        panels.frame = frame;
        panels.statusBar = start(context, true, frame);
        panels.batteries.add((MiuiBatteryMeterView) ((ViewGroup) statusBar.getChildAt(0)).getChildAt(1));
        float density = context.getResources().getDisplayMetrics().density;
        int barHeight = Math.round(24 * density);
        WindowManager windows = context.getSystemService(WindowManager.class);
        panels.keyguardBar = new MiuiKeyguardStatusBarView(context);
        RelativeLayout.LayoutParams end = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        end.addRule(RelativeLayout.ALIGN_PARENT_END);
        MiuiStatusBatteryContainer keyguardIcons = miuiContainer(context, panels, 1, density);
        panels.keyguardBar.addView(keyguardIcons, end);
        panels.keyguardBar.setPaddingRelative(0, 0, Math.round(16 * density), 0);
        panels.keyguardBar.onFinishInflate();
        panels.keyguardBar.setVisibility(View.GONE);
        panels.keyguard = new KeyguardStatusBarViewControllerInject(panels.keyguardBar);
        windows.addView(panels.keyguardBar, new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight,
                WindowManager.LayoutParams.TYPE_NOTIFICATION_SHADE, 0, PixelFormat.TRANSLUCENT));
        panels.controlCenter = new FrameLayout(context);
        panels.fakeStatusIcons = new ControlCenterFakeStatusIcons(context);
        panels.fakeStatusIcons.addView(miuiContainer(context, panels, 5, density), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        panels.controlCenter.addView(panels.fakeStatusIcons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight, Gravity.TOP));
        panels.statusBarIcon = new ControlCenterStatusBarIcon(context);
        panels.statusBarIcon.addView(miuiContainer(context, panels, 6, density), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        panels.controlCenter.addView(panels.statusBarIcon, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight, Gravity.TOP));
        panels.fakeStatusIcons.onFinishInflate();
        panels.statusBarIcon.onFinishInflate();
        panels.header = new ControlCenterHeaderExpandController(keyguardIcons);
        panels.notificationHeader = new NotificationHeaderExpandController();
        windows.addView(panels.controlCenter, new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, barHeight,
                WindowManager.LayoutParams.TYPE_NOTIFICATION_SHADE, 0, PixelFormat.TRANSLUCENT));
        frame.run();
        for (MiuiBatteryMeterView battery : panels.batteries.subList(1, panels.batteries.size())) {
            dispatchBatteryState(context, battery);
        }
        frame.run();
        return panels;
    }

    /**
     * A MIUI battery container, the icon row (Wi-Fi and mobile icons) and a battery view with its
     * layout tag, as the layouts inflate it; the battery joins the panels' list.
     */
    private static MiuiStatusBatteryContainer miuiContainer(Context context, MiuiPanels panels, int layoutFromTag, float density) {
        MiuiStatusBatteryContainer container = new MiuiStatusBatteryContainer(context);
        container.setGravity(Gravity.CENTER_VERTICAL);
        MiuiStatusIconContainer icons = new MiuiStatusIconContainer(context);
        icons.iconSpacing = Math.round(4 * density);
        addIcons(icons, density, false);
        container.addView(icons);
        MiuiBatteryMeterView battery = new MiuiBatteryMeterView(context, layoutFromTag);
        battery.setGravity(Gravity.CENTER_VERTICAL);
        container.addView(battery);
        panels.batteries.add(battery);
        return container;
    }

    /**
     * Adds the Wi-Fi and mobile icons, each with a plain 14 dp icon image; the mobile one is its
     * signal view. The mobile view is built by constructAndBind for subscription 1, whose signal is
     * in service at level 3 of 0 to 4; ColorOS's (oplus) icon views are built as they are.
     */
    private static ModernStatusBarMobileView addIcons(LinearLayout row, float density, boolean oplus) {
        Context context = row.getContext();
        row.setGravity(Gravity.CENTER_VERTICAL);
        ModernStatusBarMobileView mobile = oplus ? new OplusModernStatusBarMobileView(context, "mobile")
                : ModernStatusBarMobileView.constructAndBind(context, new MobileViewLogger(), "mobile",
                new LocationBasedMobileViewModel(1, StateFlowKt.MutableStateFlow(new SignalIconModel.Cellular(3, 5, false, true, true))));
        ModernStatusBarWifiView wifi = oplus ? new OplusModernStatusBarWifiView(context, "wifi") : new ModernStatusBarWifiView(context, "wifi");
        wifi.binding = new ModernStatusBarViewBinding();
        if (oplus) {
            mobile.binding = new ModernStatusBarViewBinding();
        }
        for (ModernStatusBarView icon : new ModernStatusBarView[]{wifi, mobile}) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.WHITE);
            shape.setSize(Math.round(14 * density), Math.round(14 * density));
            ImageView image = icon == mobile ? new HookedImageView(context) : new ImageView(context);
            image.setId(icon == mobile ? R.id.mobile_signal : ImageView.NO_ID);
            image.setImageDrawable(shape);
            // The shape's size stays when a level icon, which has none, replaces it.
            image.setMinimumWidth(shape.getIntrinsicWidth());
            image.setMinimumHeight(shape.getIntrinsicHeight());
            icon.addView(image);
            row.addView(icon);
        }
        return mobile;
    }

    /**
     * Another System UI's class loader: the stand-ins without the MIUI classes, and without the
     * ColorOS ones unless colorOs.
     */
    private static final class OemLoader extends ClassLoader {
        private final boolean colorOs;

        OemLoader(ClassLoader parent, boolean colorOs) {
            super(parent);
            this.colorOs = colorOs;
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (name.startsWith("com.android.systemui.") && name.substring(name.lastIndexOf('.') + 1).startsWith("Miui")
                    || !colorOs && name.startsWith("com.oplus.")) {
                throw new ClassNotFoundException(name);
            }
            return super.loadClass(name, resolve);
        }
    }
}
