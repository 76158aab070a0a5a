// Stand-in for System UI (host program): the battery drawable of Samsung's BatteryMeterView. A
// plain placeholder: its bounds in solid green.
package com.android.systemui.battery;

import android.graphics.drawable.ColorDrawable;

public final class SamsungBatteryMeterDrawable extends ColorDrawable {
    public SamsungBatteryMeterDrawable() {
        super(0xff4caf50);
    }
}
