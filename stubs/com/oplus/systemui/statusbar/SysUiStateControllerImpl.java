// Stand-in for System UI (host program): the ColorOS System UI state controller, with the panel
// expansion fraction. notifyExpandFractionChange is hooked, so it runs through the host's registry.
package com.oplus.systemui.statusbar;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;

public final class SysUiStateControllerImpl {
    private static final Method NOTIFY_EXPAND_FRACTION_CHANGE = SystemUiHost.method(SysUiStateControllerImpl.class, "notifyExpandFractionChange", float.class, int.class);

    public float panelExpandFraction;

    /** Stores the panel's expansion fraction; the state says what the panel shows. */
    public void notifyExpandFractionChange(float fraction, int state) {
        XposedHost.invoke(NOTIFY_EXPAND_FRACTION_CHANGE, this, new Object[]{fraction, state}, a -> {
            panelExpandFraction = (Float) a[0];
            return null;
        });
    }
}
