// Stand-in for System UI (host program): the MIUI mobile icon binder, with only the static step
// that puts the network type label into its view, which is hooked, so it runs through the host's
// registry, and the step that sets the signal level's icon on the mobile view's signal view.
package com.android.systemui.statusbar.pipeline.mobile.ui.binder;

import android.widget.ImageView;

import com.android.systemui.R;
import com.android.systemui.statusbar.pipeline.mobile.ui.view.ModernStatusBarMobileView;
import com.miui.systemui.statusbar.views.MobileTypeDrawable;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;

public final class MiuiMobileIconBinder {
    private static final Method UPDATE_MOBILE_TYPE = SystemUiHost.method(MiuiMobileIconBinder.class, "updateMobileTypeLayoutParams",
            MobileTypeDrawable.class, String.class, ImageView.class);

    private static final int[] SIGNAL_ICONS = {R.drawable.stat_sys_signal_0, R.drawable.stat_sys_signal_1,
            R.drawable.stat_sys_signal_2, R.drawable.stat_sys_signal_3, R.drawable.stat_sys_signal_4};

    private MiuiMobileIconBinder() {
    }

    /** Sets the icon of a level, 0 to 4, on the view's signal view; any other level has no signal. */
    public static void updateSignalIcon(ModernStatusBarMobileView view, int level) {
        ((ImageView) view.findViewById(R.id.mobile_signal)).setImageResource(level >= 0 && level < SIGNAL_ICONS.length
                ? SIGNAL_ICONS[level] : R.drawable.stat_sys_signal_null);
    }

    public static void updateMobileTypeLayoutParams(MobileTypeDrawable drawable, String mobileType, ImageView view) {
        XposedHost.invoke(UPDATE_MOBILE_TYPE, null, new Object[]{drawable, mobileType, view}, a -> {
            ((MobileTypeDrawable) a[0]).mobileType = (String) a[1];
            ((ImageView) a[2]).setImageDrawable((MobileTypeDrawable) a[0]);
            return null;
        });
    }
}
