// Stand-in for System UI (host program): the MIUI mobile icon interactor, with only the
// subscription id it serves.
package com.android.systemui.statusbar.pipeline.mobile.domain.interactor;

public final class MiuiMobileIconInteractorImpl {
    public final int subId;

    public MiuiMobileIconInteractorImpl(int subId) {
        this.subId = subId;
    }
}
