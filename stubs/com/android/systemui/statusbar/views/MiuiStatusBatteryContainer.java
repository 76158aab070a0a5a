// Stand-in for System UI (host program): the MIUI container of the status icon row and the
// battery view. It holds the icon row, the privacy state and the hide-battery flag; its measure,
// layout and setters are hooked, so they run through the host's registry.
package com.android.systemui.statusbar.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.android.systemui.statusbar.phone.MiuiHomePrivacyController;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;

public final class MiuiStatusBatteryContainer extends LinearLayout {
    private static final Method ON_MEASURE = SystemUiHost.method(MiuiStatusBatteryContainer.class, "onMeasure", int.class, int.class);
    private static final Method ON_LAYOUT = SystemUiHost.method(MiuiStatusBatteryContainer.class, "onLayout", boolean.class, int.class, int.class, int.class, int.class);
    private static final Method SET_PRIVACY_STATE = SystemUiHost.method(MiuiStatusBatteryContainer.class, "setPrivacyState", MiuiHomePrivacyController.PrivacyState.class);
    private static final Method SET_IS_HIDE_BATTERY = SystemUiHost.method(MiuiStatusBatteryContainer.class, "setIsHideBattery", Boolean.class);

    public MiuiStatusIconContainer mStatusIcon;
    public MiuiHomePrivacyController.PrivacyState mPrivacyState = MiuiHomePrivacyController.PrivacyState.COMPLETE_HIDE_PRIVACY;
    public boolean mIsHideBattery;

    public MiuiStatusBatteryContainer(Context context) {
        super(context);
    }

    /** The icon row is the child of its type. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof MiuiStatusIconContainer) {
            mStatusIcon = (MiuiStatusIconContainer) child;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        XposedHost.invoke(ON_MEASURE, this, new Object[]{widthMeasureSpec, heightMeasureSpec}, a -> {
            super.onMeasure((Integer) a[0], (Integer) a[1]);
            return null;
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        XposedHost.invoke(ON_LAYOUT, this, new Object[]{changed, left, top, right, bottom}, a -> {
            super.onLayout((Boolean) a[0], (Integer) a[1], (Integer) a[2], (Integer) a[3], (Integer) a[4]);
            return null;
        });
    }

    public void setPrivacyState(MiuiHomePrivacyController.PrivacyState state) {
        XposedHost.invoke(SET_PRIVACY_STATE, this, new Object[]{state}, a -> {
            mPrivacyState = (MiuiHomePrivacyController.PrivacyState) a[0];
            requestLayout();
            return null;
        });
    }

    public void setIsHideBattery(Boolean hide) {
        XposedHost.invoke(SET_IS_HIDE_BATTERY, this, new Object[]{hide}, a -> {
            mIsHideBattery = Boolean.TRUE.equals(a[0]);
            requestLayout();
            return null;
        });
    }
}
