// Stand-in for System UI (host program): the MIUI keyguard status bar controller part that holds
// the keyguard status bar and animates it into full AOD.
package com.android.systemui.statusbar.phone;

public final class KeyguardStatusBarViewControllerInject {
    public MiuiKeyguardStatusBarView keyguardStatusBarView;

    public KeyguardStatusBarViewControllerInject(MiuiKeyguardStatusBarView view) {
        keyguardStatusBarView = view;
    }

    /** Fades the bar out while going to full AOD, back in otherwise. */
    public void animateFullAod(boolean toAod, boolean animate) {
        keyguardStatusBarView.setAlpha(toAod ? 0.0f : 1.0f);
    }
}
