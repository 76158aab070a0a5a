// Stand-in for System UI (host program): the AOSP shade header controller, with the header and its
// battery icon and icon row. onViewAttached is hooked, so it runs through the host's registry.
package com.android.systemui.shade;

import android.view.View;

import com.android.systemui.battery.BatteryMeterView;
import com.android.systemui.statusbar.phone.StatusIconContainer;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;

public final class ShadeHeaderController {
    private static final Method ON_VIEW_ATTACHED = SystemUiHost.method(ShadeHeaderController.class, "onViewAttached");

    public final View header;
    public final BatteryMeterView batteryIcon;
    public final StatusIconContainer iconContainer;

    public ShadeHeaderController(View header, BatteryMeterView batteryIcon, StatusIconContainer iconContainer) {
        this.header = header;
        this.batteryIcon = batteryIcon;
        this.iconContainer = iconContainer;
    }

    /** Called once the header is attached; it lays the header out again. */
    public void onViewAttached() {
        XposedHost.invoke(ON_VIEW_ATTACHED, this, new Object[0], a -> {
            header.requestLayout();
            return null;
        });
    }
}
