// Stand-in for System UI (host program): the keyguard status bar. Its setVisibility is hooked, so
// it runs through the host's registry.
package com.android.systemui.statusbar.phone;

import android.content.Context;
import android.widget.RelativeLayout;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;

public class KeyguardStatusBarView extends RelativeLayout {
    private static final Method SET_VISIBILITY = SystemUiHost.method(KeyguardStatusBarView.class, "setVisibility", int.class);

    public KeyguardStatusBarView(Context context) {
        super(context);
    }

    @Override
    public void setVisibility(int visibility) {
        XposedHost.invoke(SET_VISIBILITY, this, new Object[]{visibility}, a -> {
            super.setVisibility((Integer) a[0]);
            return null;
        });
    }
}
