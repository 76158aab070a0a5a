// Stand-in for the host side in System UI (host program): it starts the module the way LSPosed
// does in System UI, builds a status bar from the System UI stand-ins, wired as System UI wires
// it, and draws it to a bitmap. The stand-ins look up their hooked methods here.
package io.github.libxposed.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView;
import com.android.systemui.statusbar.pipeline.shared.ui.binder.ModernStatusBarViewBinding;
import com.android.systemui.statusbar.pipeline.shared.ui.view.ModernStatusBarView;
import com.android.systemui.statusbar.pipeline.wifi.ui.view.ModernStatusBarWifiView;
import com.android.systemui.statusbar.views.MiuiBatteryMeterView;
import com.android.systemui.statusbar.views.MiuiStatusBatteryContainer;
import com.android.systemui.statusbar.views.MiuiStatusIconContainer;

import java.lang.reflect.Method;

public final class SystemUiHost {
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
     * Loads the module for System UI, then shows a status bar in a status bar window: the battery
     * container with the icon row (Wi-Fi and mobile icons) and the battery view. The battery gets
     * the level, the charge state and a white tint, as System UI's controllers hand them on. frame
     * runs the main looper's pending work (window traversal, attach, posted updates); in a
     * Robolectric test that is ShadowLooper::idleMainLooper. Returns the drawn status bar.
     */
    public static Bitmap start(Context context, int level, boolean charging, Runnable frame) throws Exception {
        XposedHost.load("com.android.systemui", SystemUiHost.class.getClassLoader());
        float density = context.getResources().getDisplayMetrics().density;
        int height = Math.round(24 * density);
        FrameLayout statusBar = new FrameLayout(context);
        MiuiStatusBatteryContainer container = new MiuiStatusBatteryContainer(context);
        container.setGravity(Gravity.CENTER_VERTICAL);
        MiuiStatusIconContainer icons = new MiuiStatusIconContainer(context);
        icons.iconSpacing = Math.round(4 * density);
        icons.setGravity(Gravity.CENTER_VERTICAL);
        ModernStatusBarWifiView wifi = new ModernStatusBarWifiView(context, "wifi");
        ModernStatusBarMobileView mobile = new ModernStatusBarMobileView(context, "mobile");
        mobile.subId = 1;
        for (ModernStatusBarView icon : new ModernStatusBarView[]{wifi, mobile}) {
            icon.binding = new ModernStatusBarViewBinding();
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(Color.WHITE);
            shape.setSize(Math.round(14 * density), Math.round(14 * density));
            ImageView image = new ImageView(context);
            image.setImageDrawable(shape);
            icon.addView(image);
            icons.addView(icon);
        }
        container.addView(icons);
        MiuiBatteryMeterView battery = new MiuiBatteryMeterView(context, 0);
        battery.setGravity(Gravity.CENTER_VERTICAL);
        container.addView(battery);
        statusBar.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height,
                WindowManager.LayoutParams.TYPE_STATUS_BAR, 0, PixelFormat.TRANSLUCENT);
        context.getSystemService(WindowManager.class).addView(statusBar, params);
        frame.run();
        battery.onBatteryLevelChanged(level, charging, charging);
        battery.onLightDarkTintChanged(Color.WHITE, Color.BLACK, false);
        frame.run();
        Bitmap bitmap = Bitmap.createBitmap(statusBar.getWidth(), statusBar.getHeight(), Bitmap.Config.ARGB_8888);
        statusBar.draw(new Canvas(bitmap));
        return bitmap;
    }
}
