// Stand-in for System UI (host program): the ColorOS battery icon model that the battery view
// holds, with only its tint colour.
package com.oplus.systemui.statusbar.pipeline.battery.ui.model;

public final class StatBatteryIcon {
    public int tintColor;

    public StatBatteryIcon(int tintColor) {
        this.tintColor = tintColor;
    }
}
