// Stand-in for System UI (host program): the AOSP notification panel controller, with the panel
// view and its expanded fraction. updateExpansionAndVisibility is hooked, so it runs through the
// host's registry.
package com.android.systemui.shade;

import android.view.View;

import io.github.libxposed.api.SystemUiHost;
import io.github.libxposed.api.XposedHost;

import java.lang.reflect.Method;

public final class NotificationPanelViewController {
    private static final Method UPDATE = SystemUiHost.method(NotificationPanelViewController.class, "updateExpansionAndVisibility");

    public final View mView;
    public float mExpandedFraction;

    public NotificationPanelViewController(View view) {
        mView = view;
    }

    /** The panel shows while it is expanded at all. */
    public void updateExpansionAndVisibility() {
        XposedHost.invoke(UPDATE, this, new Object[0], a -> {
            mView.setVisibility(mExpandedFraction > 0.0f ? View.VISIBLE : View.INVISIBLE);
            return null;
        });
    }
}
