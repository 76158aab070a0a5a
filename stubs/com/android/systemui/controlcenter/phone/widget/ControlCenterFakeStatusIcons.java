// Stand-in for System UI (host program): the closed control center's copy of the status icons, a view group that
// holds a battery container; only its onFinishInflate is named by the module's hook specs.
package com.android.systemui.controlcenter.phone.widget;

import android.content.Context;
import android.widget.FrameLayout;

public final class ControlCenterFakeStatusIcons extends FrameLayout {
    public ControlCenterFakeStatusIcons(Context context) {
        super(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }
}
