// Stand-in for System UI (host program): the control center's status bar icon group, a view group that
// holds a battery container; only its onFinishInflate is named by the module's hook specs.
package com.android.systemui.controlcenter.phone.widget;

import android.content.Context;
import android.widget.FrameLayout;

public final class ControlCenterStatusBarIcon extends FrameLayout {
    public ControlCenterStatusBarIcon(Context context) {
        super(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }
}
