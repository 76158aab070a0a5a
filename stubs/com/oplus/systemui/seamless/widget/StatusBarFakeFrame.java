// Stand-in for System UI (host program): the ColorOS fake status bar frame shown during seamless
// transitions, with the view it shows and its type. setFakeView and dispatchDraw are hooked, so
// they run through the host's registry.
package com.oplus.systemui.seamless.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;

import com.oplus.systemui.seamless.FakeType;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;

public final class StatusBarFakeFrame extends FrameLayout {
    private static final Method SET_FAKE_VIEW = SystemUiHost.method(StatusBarFakeFrame.class, "setFakeView", View.class, FakeType.class);
    private static final Method DISPATCH_DRAW = SystemUiHost.method(StatusBarFakeFrame.class, "dispatchDraw", Canvas.class);

    public View mView;
    public FakeType type;

    public StatusBarFakeFrame(Context context) {
        super(context);
    }

    /** Shows view as a fake of the given type in place of the real one. */
    public void setFakeView(View view, FakeType type) {
        XposedHost.invoke(SET_FAKE_VIEW, this, new Object[]{view, type}, a -> {
            removeAllViews();
            mView = (View) a[0];
            this.type = (FakeType) a[1];
            if (mView != null) {
                addView(mView);
            }
            return null;
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        XposedHost.invoke(DISPATCH_DRAW, this, new Object[]{canvas}, a -> {
            super.dispatchDraw((Canvas) a[0]);
            return null;
        });
    }
}
