// Stand-in for System UI (host program): the ColorOS status bar battery view, with its battery icon
// model and its hidden and disable flags. It draws nothing itself. Its icon model setter, draw,
// measure, layout and detach are hooked, so they run through the host's registry.
package com.oplus.systemui.statusbar.pipeline.battery.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.LinearLayout;

import com.oplus.systemui.statusbar.pipeline.battery.ui.model.StatBatteryIcon;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;

public final class StatBatteryMeterView extends LinearLayout {
    private static final Method SET_BATTERY_ICON = SystemUiHost.method(StatBatteryMeterView.class, "setBatteryIcon", StatBatteryIcon.class);
    private static final Method DISPATCH_DRAW = SystemUiHost.method(StatBatteryMeterView.class, "dispatchDraw", Canvas.class);
    private static final Method ON_MEASURE = SystemUiHost.method(StatBatteryMeterView.class, "onMeasure", int.class, int.class);
    private static final Method ON_LAYOUT = SystemUiHost.method(StatBatteryMeterView.class, "onLayout", boolean.class, int.class, int.class, int.class, int.class);
    private static final Method ON_DETACHED = SystemUiHost.method(StatBatteryMeterView.class, "onDetachedFromWindow");

    public StatBatteryIcon batteryIcon;
    public boolean hidden;
    public boolean disable;

    public StatBatteryMeterView(Context context) {
        super(context);
    }

    /** The battery icon model from the binder: level, charge state and tint. */
    public void setBatteryIcon(StatBatteryIcon icon) {
        XposedHost.invoke(SET_BATTERY_ICON, this, new Object[]{icon}, a -> {
            batteryIcon = (StatBatteryIcon) a[0];
            invalidate();
            return null;
        });
    }

    /** The view's horizontal offset, as its coordinates are read. */
    public float getTransXForCoord() {
        return getTranslationX();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        XposedHost.invoke(DISPATCH_DRAW, this, new Object[]{canvas}, a -> {
            super.dispatchDraw((Canvas) a[0]);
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

    @Override
    protected void onDetachedFromWindow() {
        XposedHost.invoke(ON_DETACHED, this, new Object[0], a -> {
            super.onDetachedFromWindow();
            return null;
        });
    }
}
