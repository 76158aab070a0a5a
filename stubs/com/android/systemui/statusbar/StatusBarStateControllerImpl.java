// Stand-in for System UI (host program): the AOSP status bar state controller, with the bar state
// (0 shade, 1 keyguard, 2 shade locked), the dozing flag and the doze amount. setState and
// setDozeAmountInternal are hooked, so they run through the host's registry.
package com.android.systemui.statusbar;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;

public final class StatusBarStateControllerImpl {
    private static final Method SET_STATE = SystemUiHost.method(StatusBarStateControllerImpl.class, "setState", int.class, boolean.class);
    private static final Method SET_DOZE_AMOUNT = SystemUiHost.method(StatusBarStateControllerImpl.class, "setDozeAmountInternal", float.class);

    public int mState;
    public boolean mIsDozing;
    public float mDozeAmount;

    /** Returns whether the state changed. */
    public boolean setState(int state, boolean force) {
        return (Boolean) XposedHost.invoke(SET_STATE, this, new Object[]{state, force}, a -> {
            int next = (Integer) a[0];
            if (next == mState && !(Boolean) a[1]) {
                return false;
            }
            mState = next;
            return true;
        });
    }

    /** Dozing while the amount is above 0. */
    public void setDozeAmountInternal(float amount) {
        XposedHost.invoke(SET_DOZE_AMOUNT, this, new Object[]{amount}, a -> {
            mDozeAmount = (Float) a[0];
            mIsDozing = mDozeAmount > 0.0f;
            return null;
        });
    }
}
