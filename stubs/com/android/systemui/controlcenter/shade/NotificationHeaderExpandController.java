// Stand-in for System UI (host program): the MIUI notification shade header controller, with only
// its expansion callback, whose onExpansionChanged is hooked and so runs through the host's
// registry.
package com.android.systemui.controlcenter.shade;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;

public final class NotificationHeaderExpandController {
    public float expansion;
    public final notificationCallback$1 notificationCallback = new notificationCallback$1(this);

    /** The notification shade's expansion callback. */
    public static final class notificationCallback$1 {
        private static final Method ON_EXPANSION_CHANGED = SystemUiHost.method(notificationCallback$1.class, "onExpansionChanged", float.class);

        public final NotificationHeaderExpandController this$0;

        public notificationCallback$1(NotificationHeaderExpandController owner) {
            this$0 = owner;
        }

        public void onExpansionChanged(float expansion) {
            XposedHost.invoke(ON_EXPANSION_CHANGED, this, new Object[]{expansion}, a -> {
                this$0.expansion = (Float) a[0];
                return null;
            });
        }
    }
}
