// Stand-in for System UI (host program): the ColorOS Wi-Fi icon view, with its coordinate offset.
package com.oplus.systemui.statusbar.phone.signal.widget;

import android.content.Context;

import com.android.systemui.statusbar.pipeline.wifi.ui.view.ModernStatusBarWifiView;

public final class OplusModernStatusBarWifiView extends ModernStatusBarWifiView {
    public OplusModernStatusBarWifiView(Context context, String slot) {
        super(context, slot);
    }

    /** The view's horizontal offset, as its coordinates are read. */
    public float getTransXForCoord() {
        return getTranslationX();
    }
}
