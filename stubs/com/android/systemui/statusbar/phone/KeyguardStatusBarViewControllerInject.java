// Stand-in for System UI (host program): the MIUI keyguard status bar controller part that holds
// the keyguard status bar and takes it into full AOD. animateFullAod is hooked, so it runs through
// the host's registry.
package com.android.systemui.statusbar.phone;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;

public final class KeyguardStatusBarViewControllerInject {
    private static final Method ANIMATE_FULL_AOD = SystemUiHost.method(KeyguardStatusBarViewControllerInject.class, "animateFullAod", boolean.class);

    public MiuiKeyguardStatusBarView keyguardStatusBarView;

    public KeyguardStatusBarViewControllerInject(MiuiKeyguardStatusBarView view) {
        keyguardStatusBarView = view;
    }

    /** The bar stays on the keyguard in full AOD; the stand-in has no animation, it redraws it. */
    public void animateFullAod(boolean toAod) {
        XposedHost.invoke(ANIMATE_FULL_AOD, this, new Object[]{toAod}, a -> {
            keyguardStatusBarView.invalidate();
            return null;
        });
    }
}
