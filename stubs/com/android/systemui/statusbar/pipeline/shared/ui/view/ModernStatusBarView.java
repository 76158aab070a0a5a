// Stand-in for System UI (host program): the base view of the Wi-Fi and mobile status icons. It
// holds the slot, the binding and the visible state; isIconVisible and setVisibleState are hooked,
// so they run through the host's registry.
package com.android.systemui.statusbar.pipeline.shared.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.android.systemui.statusbar.StatusIconDisplayable;
import com.android.systemui.statusbar.pipeline.shared.ui.binder.ModernStatusBarViewBinding;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;

public class ModernStatusBarView extends FrameLayout implements StatusIconDisplayable {
    private static final Method IS_ICON_VISIBLE = SystemUiHost.method(ModernStatusBarView.class, "isIconVisible");
    private static final Method SET_VISIBLE_STATE = SystemUiHost.method(ModernStatusBarView.class, "setVisibleState", int.class, boolean.class);

    public ModernStatusBarViewBinding binding;
    public String slot;
    public boolean blocked;
    /** 0 icon, 1 dot, 2 hidden. */
    public int visibleState;

    public ModernStatusBarView(Context context, String slot) {
        super(context);
        this.slot = slot;
    }

    @Override
    public boolean isIconVisible() {
        return (Boolean) XposedHost.invoke(IS_ICON_VISIBLE, this, new Object[0],
                a -> binding != null && binding.getShouldIconBeVisible());
    }

    @Override
    public boolean isIconBlocked() {
        return blocked;
    }

    @Override
    public String getSlot() {
        return slot;
    }

    public void setVisibleState(int state, boolean animate) {
        XposedHost.invoke(SET_VISIBLE_STATE, this, new Object[]{state, animate}, a -> {
            visibleState = (Integer) a[0];
            invalidate();
            return null;
        });
    }
}
