// Stand-in for System UI (host program): the MIUI status bar battery view. It holds the battery
// state fields and the callbacks that the module's hook specs and lookups name, and a percent
// text child. Hooked methods, ViewGroup.dispatchDraw included, run through the host's registry.
package com.android.systemui.statusbar.views;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;

public final class MiuiBatteryMeterView extends LinearLayout {
    private static final Class<?> Z = boolean.class;
    private static final Class<?> I = int.class;
    private static final Method DISPATCH_DRAW = SystemUiHost.method(ViewGroup.class, "dispatchDraw", Canvas.class);
    private static final Method ON_ATTACHED = own("onAttachedToWindow");
    private static final Method ON_DETACHED = own("onDetachedFromWindow");
    private static final Method ON_MEASURE = own("onMeasure", I, I);
    private static final Method ON_LAYOUT = own("onLayout", Z, I, I, I, I);
    private static final Method ON_LEVEL = own("onBatteryLevelChanged", I, Z, Z);
    private static final Method ON_CHARGE = own("onChargeStateChanged", Z, Z);
    private static final Method ON_DARK = own("onDarkChangedInternal");
    private static final Method ON_TINT = own("onLightDarkTintChanged", I, I, Z);
    private static final Method UPDATE_STATE = own("updateState", I);
    private static final Method ON_POWER_SAVE = own("onPowerSaveChanged", Z);
    private static final Method ON_PERFORMANCE = own("onPerformanceModeChanged", Z);
    private static final Method ISLAND_CHANGED = own("updateIslandChanged", Z, Z);
    private static final Method ENABLE_ANIMATION = own("enableAnimation");
    private static final Method UPDATE_HOME_BLOCK = own("updateHomeBlock", Z);
    private static final Method UPDATE_VISIBILITY = own("updateVisibility$6");
    private static final Method SET_AOD_ANIMATE = own("setIsAodAnimate", Z);
    private static final Method TOGGLE_AOD = own("toggleAodMode", Z);

    public int mLevel;
    public boolean mCharging;
    /** True until the first level arrives. */
    public boolean mFirstLevel = true;
    public final TextView mBatteryPercentView;
    /** 0 status bar, 1 keyguard, 2 shade locked. */
    public int mStatusBarState;
    /** Where the view was inflated: 0 status bar, 1 keyguard, 5 and 6 control center. */
    public int mLayoutFromTag;
    public boolean mPowerSave;
    public boolean mPerformanceMode;
    public boolean mIsAddBatteryIsland;
    public boolean mStoreIsAddBatteryIsland;
    public boolean mHomeBlock;
    public boolean mToAod;
    public int mBatteryStyle;
    public int mTint = 0xffffffff;
    public final View.OnLayoutChangeListener onLayoutChangeListener = (v, l, t, r, b, ol, ot, CoroutineStateMarkers, ob) -> invalidate();

    public MiuiBatteryMeterView(Context context, int layoutFromTag) {
        super(context);
        mLayoutFromTag = layoutFromTag;
        mBatteryPercentView = new TextView(context);
        addView(mBatteryPercentView);
        addOnLayoutChangeListener(onLayoutChangeListener);
    }

    private static Method own(String name, Class<?>... types) {
        return SystemUiHost.method(MiuiBatteryMeterView.class, name, types);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        XposedHost.invoke(DISPATCH_DRAW, this, new Object[]{canvas}, a -> {
            super.dispatchDraw((Canvas) a[0]);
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

    @Override
    protected void onDetachedFromWindow() {
        XposedHost.invoke(ON_DETACHED, this, new Object[0], a -> {
            super.onDetachedFromWindow();
            return null;
        });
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

    /** Shows the level in the percent view. */
    public void updateChargeAndText() {
        mBatteryPercentView.setText(mFirstLevel ? "" : mLevel + "%");
    }

    public void onBatteryLevelChanged(int level, boolean pluggedIn, boolean charging) {
        XposedHost.invoke(ON_LEVEL, this, new Object[]{level, pluggedIn, charging}, a -> {
            mLevel = (Integer) a[0];
            mCharging = (Boolean) a[2];
            mFirstLevel = false;
            updateChargeAndText();
            return null;
        });
    }

    public void onChargeStateChanged(boolean charging, boolean fastCharging) {
        XposedHost.invoke(ON_CHARGE, this, new Object[]{charging, fastCharging}, a -> {
            mCharging = (Boolean) a[0];
            updateChargeAndText();
            return null;
        });
    }

    /** Applies the current tint to the percent view. */
    public void onDarkChangedInternal() {
        XposedHost.invoke(ON_DARK, this, new Object[0], a -> {
            mBatteryPercentView.setTextColor(mTint);
            return null;
        });
    }

    public void onLightDarkTintChanged(int lightColor, int darkColor, boolean dark) {
        XposedHost.invoke(ON_TINT, this, new Object[]{lightColor, darkColor, dark}, a -> {
            mTint = (Boolean) a[2] ? (Integer) a[1] : (Integer) a[0];
            mBatteryPercentView.setTextColor(mTint);
            return null;
        });
    }

    public void updateState(int state) {
        XposedHost.invoke(UPDATE_STATE, this, new Object[]{state}, a -> {
            mStatusBarState = (Integer) a[0];
            invalidate();
            return null;
        });
    }

    public void onPowerSaveChanged(boolean powerSave) {
        XposedHost.invoke(ON_POWER_SAVE, this, new Object[]{powerSave}, a -> {
            mPowerSave = (Boolean) a[0];
            invalidate();
            return null;
        });
    }

    public void onPerformanceModeChanged(boolean performance) {
        XposedHost.invoke(ON_PERFORMANCE, this, new Object[]{performance}, a -> {
            mPerformanceMode = (Boolean) a[0];
            invalidate();
            return null;
        });
    }

    public void onBatteryStyleChanged(int style) {
        mBatteryStyle = style;
        requestLayout();
    }

    /** Adds or removes the charging island. */
    public void updateIslandChanged(boolean add, boolean animate) {
        XposedHost.invoke(ISLAND_CHANGED, this, new Object[]{add, animate}, a -> {
            mIsAddBatteryIsland = (Boolean) a[0];
            requestLayout();
            return null;
        });
    }

    /** The island shows unless the control center is expanded. */
    public void updateControlCenterExpandState(boolean expanded) {
        updateIslandChanged(mStoreIsAddBatteryIsland && !expanded, false);
    }

    public void updateIslandShowing(boolean showing, boolean expanded, boolean animate) {
        mStoreIsAddBatteryIsland = showing;
        updateIslandChanged(showing && !expanded, animate);
    }

    public boolean enableAnimation() {
        return (Boolean) XposedHost.invoke(ENABLE_ANIMATION, this, new Object[0], a -> isShown());
    }

    public boolean isNeedAnimateIsland() {
        return mIsAddBatteryIsland != mStoreIsAddBatteryIsland;
    }

    public void updateHomeBlock(boolean block) {
        XposedHost.invoke(UPDATE_HOME_BLOCK, this, new Object[]{block}, a -> {
            mHomeBlock = (Boolean) a[0];
            updateVisibility$6();
            return null;
        });
    }

    /** Hides the view while the home screen blocks it. */
    public void updateVisibility$6() {
        XposedHost.invoke(UPDATE_VISIBILITY, this, new Object[0], a -> {
            setVisibility(mHomeBlock ? INVISIBLE : VISIBLE);
            return null;
        });
    }

    public void setIsAodAnimate(boolean aod) {
        XposedHost.invoke(SET_AOD_ANIMATE, this, new Object[]{aod}, a -> {
            mToAod = (Boolean) a[0];
            return null;
        });
    }

    public void toggleAodMode(boolean aod) {
        XposedHost.invoke(TOGGLE_AOD, this, new Object[]{aod}, a -> {
            mToAod = (Boolean) a[0];
            invalidate();
            return null;
        });
    }
}
