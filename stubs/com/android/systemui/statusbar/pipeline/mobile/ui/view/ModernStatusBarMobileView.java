// Stand-in for System UI (host program): the mobile signal icon view, with the subscription it
// shows. Its own setVisibleState and onAttachedToWindow are hooked, so they run through the host's
// registry. The module finds it by its exact class name, so nothing extends it.
package com.android.systemui.statusbar.pipeline.mobile.ui.view;

import android.content.Context;

import com.android.systemui.statusbar.pipeline.shared.ui.view.ModernStatusBarView;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;

public final class ModernStatusBarMobileView extends ModernStatusBarView {
    private static final Method SET_VISIBLE_STATE = SystemUiHost.method(ModernStatusBarMobileView.class, "setVisibleState", int.class, boolean.class);
    private static final Method ON_ATTACHED = SystemUiHost.method(ModernStatusBarMobileView.class, "onAttachedToWindow");

    /** -1 until a subscription is bound. */
    public int subId = -1;

    public ModernStatusBarMobileView(Context context, String slot) {
        super(context, slot);
    }

    @Override
    public void setVisibleState(int state, boolean animate) {
        XposedHost.invoke(SET_VISIBLE_STATE, this, new Object[]{state, animate}, a -> {
            super.setVisibleState((Integer) a[0], (Boolean) a[1]);
            return null;
        });
    }

    @Override
    protected void onAttachedToWindow() {
        XposedHost.invoke(ON_ATTACHED, this, new Object[0], a -> {
            super.onAttachedToWindow();
            return null;
        });
    }
}
