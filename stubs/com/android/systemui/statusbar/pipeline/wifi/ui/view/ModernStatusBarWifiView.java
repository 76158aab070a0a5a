// Stand-in for System UI (host program): the Wi-Fi status icon view. The MIUI path finds it by its
// exact class name; only the ColorOS view extends it.
package com.android.systemui.statusbar.pipeline.wifi.ui.view;

import android.content.Context;

import com.android.systemui.statusbar.pipeline.shared.ui.view.ModernStatusBarView;

public class ModernStatusBarWifiView extends ModernStatusBarView {
    public ModernStatusBarWifiView(Context context, String slot) {
        super(context, slot);
    }
}
