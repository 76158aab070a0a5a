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

import com.android.systemui.battery.BatteryMeterView;
import com.android.systemui.statusbar.StatusBarStateControllerImpl;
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

import java.lang.reflect.Method;

import kotlinx.coroutines.flow.StateFlowKt;

public final class SystemUiHost {
    /** The AOSP bar's state controller, held for the process as System UI holds it. */
    public static StatusBarStateControllerImpl stateController;
    /** The MIUI bar's battery container (icon row and battery view), held as System UI holds it. */
    public static MiuiStatusBatteryContainer miuiContainer;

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
     * power save mode and a white tint, and the mobile icon its network type label, as System UI's
     * controllers hand them on. An AOSP bar, whose class loader lacks
     * the MIUI classes, is the status bar view holding the icon row and the battery view, with a
     * state controller in state 0. frame runs the main looper's pending work (window traversal,
     * attach, posted updates); in a Robolectric test that is ShadowLooper::idleMainLooper. Returns
     * the drawn status bar.
     */
    public static Bitmap start(Context context, boolean miui, Runnable frame) throws Exception {
        ClassLoader loader = SystemUiHost.class.getClassLoader();
        XposedHost.load("com.android.systemui", miui ? loader : new AospLoader(loader));
        float density = context.getResources().getDisplayMetrics().density;
        ViewGroup statusBar;
        MiuiBatteryMeterView miuiBattery = null;
        ImageView mobileType = null;
        BatteryMeterView aospBattery = null;
        if (miui) {
            statusBar = new FrameLayout(context);
            MiuiStatusBatteryContainer container = new MiuiStatusBatteryContainer(context);
            miuiContainer = container;
            container.setGravity(Gravity.CENTER_VERTICAL);
            MiuiStatusIconContainer icons = new MiuiStatusIconContainer(context);
            icons.iconSpacing = Math.round(4 * density);
            ModernStatusBarMobileView mobile = addIcons(icons, density);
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
            addIcons(icons, density);
            systemIcons.addView(icons);
            aospBattery = new BatteryMeterView(context);
            systemIcons.addView(aospBattery, new LinearLayout.LayoutParams(Math.round(24 * density), ViewGroup.LayoutParams.MATCH_PARENT));
            statusBar.addView(systemIcons, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
            stateController = new StatusBarStateControllerImpl();
            stateController.setState(0, true);
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(24 * density), WindowManager.LayoutParams.TYPE_STATUS_BAR, 0, PixelFormat.TRANSLUCENT);
        context.getSystemService(WindowManager.class).addView(statusBar, params);
        frame.run();
        if (miui) {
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
            MiuiMobileIconBinder.updateMobileTypeLayoutParams(new MobileTypeDrawable(), "5G", mobileType);
        } else {
            aospBattery.updateColors(Color.WHITE, Color.BLACK, Color.WHITE);
        }
        return draw(statusBar, frame);
    }

    /** Runs a frame, then draws the status bar (a window's root view, as start adds it). */
    public static Bitmap draw(View statusBar, Runnable frame) {
        frame.run();
        Bitmap bitmap = Bitmap.createBitmap(statusBar.getWidth(), statusBar.getHeight(), Bitmap.Config.ARGB_8888);
        // The module fades its drawing in from the first frame it draws, so a second frame after
        // the next turn of the looper shows it.
        statusBar.draw(new Canvas(bitmap));
        frame.run();
        bitmap.eraseColor(Color.TRANSPARENT);
        statusBar.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Adds the Wi-Fi and mobile icons, each with a plain 14 dp icon image. The mobile view is built
     * by constructAndBind for subscription 1, whose signal is in service at level 3 of 0 to 4.
     */
    private static ModernStatusBarMobileView addIcons(LinearLayout row, float density) {
        Context context = row.getContext();
        row.setGravity(Gravity.CENTER_VERTICAL);
        ModernStatusBarMobileView mobile = ModernStatusBarMobileView.constructAndBind(context, new MobileViewLogger(), "mobile",
                new LocationBasedMobileViewModel(1, StateFlowKt.MutableStateFlow(new SignalIconModel.Cellular(3, 5, false, true, true))));
        ModernStatusBarWifiView wifi = new ModernStatusBarWifiView(context, "wifi");
        wifi.binding = new ModernStatusBarViewBinding();
        for (ModernStatusBarView icon : new ModernStatusBarView[]{wifi, mobile}) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.WHITE);
            shape.setSize(Math.round(14 * density), Math.round(14 * density));
            ImageView image = new ImageView(context);
            image.setImageDrawable(shape);
            icon.addView(image);
            row.addView(icon);
        }
        return mobile;
    }

    /** An AOSP System UI's class loader: the stand-ins without the MIUI classes. */
    private static final class AospLoader extends ClassLoader {
        AospLoader(ClassLoader parent) {
            super(parent);
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (name.startsWith("com.android.systemui.") && name.substring(name.lastIndexOf('.') + 1).startsWith("Miui")) {
                throw new ClassNotFoundException(name);
            }
            return super.loadClass(name, resolve);
        }
    }
}
