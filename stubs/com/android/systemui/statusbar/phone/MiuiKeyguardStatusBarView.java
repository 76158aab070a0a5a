// Stand-in for System UI (host program): the MIUI keyguard status bar, with its lock screen flag.
// onFinishInflate and initCallback are hooked, so they run through the host's registry.
package com.android.systemui.statusbar.phone;

import android.content.Context;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;

public final class MiuiKeyguardStatusBarView extends KeyguardStatusBarView {
    private static final Method ON_FINISH_INFLATE = SystemUiHost.method(MiuiKeyguardStatusBarView.class, "onFinishInflate");
    private static final Method INIT_CALLBACK = SystemUiHost.method(MiuiKeyguardStatusBarView.class, "initCallback", String.class);

    public boolean mToLockScreen;

    public MiuiKeyguardStatusBarView(Context context) {
        super(context);
    }

    @Override
    public void onFinishInflate() {
        XposedHost.invoke(ON_FINISH_INFLATE, this, new Object[0], a -> {
            super.onFinishInflate();
            return null;
        });
    }

    /** Sets up the bar's callbacks; the stand-in has none, so it only lays the bar out again. */
    public void initCallback(String from) {
        XposedHost.invoke(INIT_CALLBACK, this, new Object[]{from}, a -> {
            requestLayout();
            return null;
        });
    }
}
