// Stand-in for System UI (host program): the shade repository, with only the legacy shade
// tracking flag, whose setter is hooked and so runs through the host's registry.
package com.android.systemui.shade.data.repository;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;

public final class ShadeRepositoryImpl {
    private static final Method SET_LEGACY_SHADE_TRACKING = SystemUiHost.method(ShadeRepositoryImpl.class, "setLegacyShadeTracking", boolean.class);

    /** True while the user drags the shade. */
    public boolean legacyShadeTracking;

    public void setLegacyShadeTracking(boolean tracking) {
        XposedHost.invoke(SET_LEGACY_SHADE_TRACKING, this, new Object[]{tracking}, a -> {
            legacyShadeTracking = (Boolean) a[0];
            return null;
        });
    }
}
