// Stand-in for System UI (host program): the MIUI status icon row beside the battery. It holds the
// icon spacing and the ignored slots, draws only the icons whose isIconVisible() is true, and has
// the enableAnimation query, which is hooked and so runs through the host's registry.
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

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        return (!(child instanceof StatusIconDisplayable) || ((StatusIconDisplayable) child).isIconVisible())
                && super.drawChild(canvas, child, drawingTime);
    }

    public boolean enableAnimation() {
        return (Boolean) XposedHost.invoke(ENABLE_ANIMATION, this, new Object[0], a -> isShown());
    }
}
