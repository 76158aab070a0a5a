// Stand-in for System UI (host program): the AOSP status icon row beside the battery, with its
// ignored slots and icon spacing. It measures, lays out and draws only the icons whose
// isIconVisible() is true. Its measure and layout are hooked, so they run through the host's
// registry.
package com.android.systemui.statusbar.phone;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;

import com.android.systemui.statusbar.StatusIconDisplayable;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;
import java.util.ArrayList;

public final class StatusIconContainer extends LinearLayout {
    private static final Method ON_MEASURE = SystemUiHost.method(StatusIconContainer.class, "onMeasure", int.class, int.class);
    private static final Method ON_LAYOUT = SystemUiHost.method(StatusIconContainer.class, "onLayout", boolean.class, int.class, int.class, int.class, int.class);

    public ArrayList<String> mIgnoredSlots = new ArrayList<>();
    public int mIconSpacing;

    public StatusIconContainer(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        XposedHost.invoke(ON_MEASURE, this, new Object[]{widthMeasureSpec, heightMeasureSpec}, a -> {
            super.onMeasure((Integer) a[0], (Integer) a[1]);
            int width = getMeasuredWidth();
            for (int i = 0; i < getChildCount(); i++) {
                if (!shows(getChildAt(i))) {
                    width -= getChildAt(i).getMeasuredWidth();
                }
            }
            setMeasuredDimension(width, getMeasuredHeight());
            return null;
        });
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        XposedHost.invoke(ON_LAYOUT, this, new Object[]{changed, left, top, right, bottom}, a -> {
            super.onLayout((Boolean) a[0], (Integer) a[1], (Integer) a[2], (Integer) a[3], (Integer) a[4]);
            int x = getPaddingLeft();
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (shows(child)) {
                    child.layout(x, child.getTop(), x + child.getWidth(), child.getBottom());
                    x += child.getWidth();
                }
            }
            return null;
        });
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        return shows(child) && super.drawChild(canvas, child, drawingTime);
    }

    private static boolean shows(View child) {
        return !(child instanceof StatusIconDisplayable) || ((StatusIconDisplayable) child).isIconVisible();
    }
}
