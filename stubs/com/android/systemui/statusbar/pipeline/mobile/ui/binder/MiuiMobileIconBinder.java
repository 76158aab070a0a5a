// Stand-in for System UI (host program): the MIUI mobile icon binder, with only the static step
// that puts the network type label into its view. It is hooked, so it runs through the host's
// registry.
package com.android.systemui.statusbar.pipeline.mobile.ui.binder;

import android.widget.ImageView;

import com.miui.systemui.statusbar.views.MobileTypeDrawable;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;

public final class MiuiMobileIconBinder {
    private static final Method UPDATE_MOBILE_TYPE = SystemUiHost.method(MiuiMobileIconBinder.class, "updateMobileTypeLayoutParams",
            MobileTypeDrawable.class, String.class, ImageView.class);

    private MiuiMobileIconBinder() {
    }

    public static void updateMobileTypeLayoutParams(MobileTypeDrawable drawable, String mobileType, ImageView view) {
        XposedHost.invoke(UPDATE_MOBILE_TYPE, null, new Object[]{drawable, mobileType, view}, a -> {
            ((MobileTypeDrawable) a[0]).mobileType = (String) a[1];
            ((ImageView) a[2]).setImageDrawable((MobileTypeDrawable) a[0]);
            return null;
        });
    }
}
