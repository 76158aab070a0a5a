// Stand-in for System UI (host program): only the privacy dot states of the MIUI home privacy
// controller, which the battery container holds.
package com.android.systemui.statusbar.phone;

public final class MiuiHomePrivacyController {
    private MiuiHomePrivacyController() {
    }

    public enum PrivacyState {
        START_SHOW_PRIVACY,
        COMPLETE_SHOW_PRIVACY,
        START_HIDE_PRIVACY,
        COMPLETE_HIDE_PRIVACY,
        START_HOME_TO_DOT,
        COMPLETE_HOME_TO_DOT
    }
}
