// Stand-in for System UI (host program): the AOSP quick settings, with only the expansion that
// setQsExpansion stores. setQsExpansion is hooked, so it runs through the host's registry.
package com.android.systemui.qs;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;

public final class QSImpl {
    private static final Method SET_QS_EXPANSION = SystemUiHost.method(QSImpl.class, "setQsExpansion", float.class, float.class, float.class, float.class);

    public float mQsExpansion;

    public void setQsExpansion(float expansion, float panelExpansionFraction, float headerTranslation, float squishinessFraction) {
        XposedHost.invoke(SET_QS_EXPANSION, this, new Object[]{expansion, panelExpansionFraction, headerTranslation, squishinessFraction}, a -> {
            mQsExpansion = (Float) a[0];
            return null;
        });
    }
}
