// Stand-in for System UI (host program): the view model of one mobile icon view, with its
// subscription and its signal icon flow.
package com.android.systemui.statusbar.pipeline.mobile.ui.viewmodel;

import com.android.systemui.statusbar.pipeline.mobile.domain.model.SignalIconModel;

import kotlinx.coroutines.flow.StateFlow;

public final class LocationBasedMobileViewModel {
    public final int subscriptionId;
    private final StateFlow<SignalIconModel> icon;

    public LocationBasedMobileViewModel(int subscriptionId, StateFlow<SignalIconModel> icon) {
        this.subscriptionId = subscriptionId;
        this.icon = icon;
    }

    public StateFlow<SignalIconModel> getIcon() {
        return icon;
    }
}
