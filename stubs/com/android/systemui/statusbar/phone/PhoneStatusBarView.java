// Stand-in for System UI (host program): the AOSP status bar window's root view. The module only
// checks its type, as the anchor of the battery view below it.
package com.android.systemui.statusbar.phone;

import android.content.Context;
import android.widget.FrameLayout;

public final class PhoneStatusBarView extends FrameLayout {
    public PhoneStatusBarView(Context context) {
        super(context);
    }
}
