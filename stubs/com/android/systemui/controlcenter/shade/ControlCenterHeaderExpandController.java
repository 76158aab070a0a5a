// Stand-in for System UI (host program): the MIUI control center header controller. It holds the
// real status icons, the battery width difference, the island flag and its expansion callback;
// updateLocation and the callback's onExpansionChanged are hooked, so they run through the host's
// registry.
package com.android.systemui.controlcenter.shade;

import android.view.View;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;

public final class ControlCenterHeaderExpandController {
    private static final Method UPDATE_LOCATION = SystemUiHost.method(ControlCenterHeaderExpandController.class, "updateLocation");

    public View realSystemIcons;
    public int batteryWidthDiff;
    public boolean isAddBatteryIsland;
    public final controlCenterCallback$1 controlCenterCallback = new controlCenterCallback$1(this);

    public ControlCenterHeaderExpandController(View realSystemIcons) {
        this.realSystemIcons = realSystemIcons;
    }

    /** Shifts the real status icons by the battery width difference. */
    public void updateLocation() {
        XposedHost.invoke(UPDATE_LOCATION, this, new Object[0], a -> {
            realSystemIcons.setTranslationX(-batteryWidthDiff);
            return null;
        });
    }

    /** The control center's expansion callback. */
    public static final class controlCenterCallback$1 {
        private static final Method ON_EXPANSION_CHANGED = SystemUiHost.method(controlCenterCallback$1.class, "onExpansionChanged", float.class);

        public final ControlCenterHeaderExpandController this$0;

        public controlCenterCallback$1(ControlCenterHeaderExpandController owner) {
            this$0 = owner;
        }

        public void onExpansionChanged(float expansion) {
            XposedHost.invoke(ON_EXPANSION_CHANGED, this, new Object[]{expansion}, a -> {
                this$0.updateLocation();
                return null;
            });
        }
    }
}
