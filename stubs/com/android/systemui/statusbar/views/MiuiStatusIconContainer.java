// Stand-in for System UI (host program): the MIUI status icon row beside the battery. It holds the
// icon spacing and the ignored slots, measures, lays out and draws only the icons whose
// isIconVisible() is true, and has the enableAnimation query, which is hooked and so runs through
// the host's registry.
package com.android.systemui.statusbar.views;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.LinearLayout;

import com.android.systemui.statusbar.StatusIconDisplayable;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class MiuiStatusIconContainer extends LinearLayout {
    private static final Method ENABLE_ANIMATION = SystemUiHost.method(MiuiStatusIconContainer.class, "enableAnimation");

    public int iconSpacing;
    public List<String> ignoredSlots = new ArrayList<>();

    public MiuiStatusIconContainer(Context context) {
        super(context);
    }

    /** Measures the shown icons side by side, vertically centred. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (shown(child)) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width += child.getMeasuredWidth();
                height = Math.max(height, child.getMeasuredHeight());
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (shown(child)) {
                int y = (bottom - top - child.getMeasuredHeight()) / 2;
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                x += child.getMeasuredWidth();
            }
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        return shown(child) && super.drawChild(canvas, child, drawingTime);
    }

    /** A status icon counts while isIconVisible() is true; other children always do. */
    private static boolean shown(View child) {
        return child.getVisibility() != GONE
                && (!(child instanceof StatusIconDisplayable) || ((StatusIconDisplayable) child).isIconVisible());
    }

    public boolean enableAnimation() {
        return (Boolean) XposedHost.invoke(ENABLE_ANIMATION, this, new Object[0], a -> isShown());
    }
}
