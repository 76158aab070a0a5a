// Stand-in for System UI (host program): the AOSP and Samsung status bar battery view, with its
// text colour, and Samsung's battery drawable (drawn when set) and on-AOD-battery flag: a stand-in
// has one class for both builds. Its draw, measure, layout and detach are hooked, so they run
// through the host's registry.
package com.android.systemui.battery;

import android.content.Context;
import android.graphics.Canvas;
import android.widget.LinearLayout;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;

public final class BatteryMeterView extends LinearLayout {
    private static final Method DISPATCH_DRAW = SystemUiHost.method(BatteryMeterView.class, "dispatchDraw", Canvas.class);
    private static final Method ON_MEASURE = SystemUiHost.method(BatteryMeterView.class, "onMeasure", int.class, int.class);
    private static final Method ON_LAYOUT = SystemUiHost.method(BatteryMeterView.class, "onLayout", boolean.class, int.class, int.class, int.class, int.class);
    private static final Method ON_DETACHED = SystemUiHost.method(BatteryMeterView.class, "onDetachedFromWindow");

    public int mTextColor = 0xffffffff;
    public SamsungBatteryMeterDrawable mSamsungDrawable;
    public boolean mIsOnAodBattery;

    public BatteryMeterView(Context context) {
        super(context);
    }

    /** The tint from the dark icon dispatcher: the text takes the single tone. */
    public void updateColors(int foregroundColor, int backgroundColor, int singleToneColor) {
        mTextColor = singleToneColor;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        XposedHost.invoke(DISPATCH_DRAW, this, new Object[]{canvas}, a -> {
            super.dispatchDraw((Canvas) a[0]);
            if (mSamsungDrawable != null) {
                mSamsungDrawable.setBounds(0, 0, getWidth(), getHeight());
                mSamsungDrawable.draw((Canvas) a[0]);
            }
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
