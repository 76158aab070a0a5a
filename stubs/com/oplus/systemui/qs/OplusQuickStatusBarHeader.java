// Stand-in for System UI (host program): the ColorOS quick settings header, with its battery view
// and icon row. onFinishInflate is hooked, so it runs through the host's registry.
package com.oplus.systemui.qs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;

public final class OplusQuickStatusBarHeader extends FrameLayout {
    private static final Method ON_FINISH_INFLATE = SystemUiHost.method(OplusQuickStatusBarHeader.class, "onFinishInflate");

    public View mBatteryView;
    public ViewGroup mIconContainer;

    public OplusQuickStatusBarHeader(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        XposedHost.invoke(ON_FINISH_INFLATE, this, new Object[0], a -> {
            super.onFinishInflate();
            return null;
        });
    }
}
