// Stand-in for System UI (host program): the model of a mobile signal icon. Only the cellular
// kind, with the fields the module reads: the level out of numberOfLevels, whether the carrier is
// changing networks, and the service and show-signal flags of some builds.
package com.android.systemui.statusbar.pipeline.mobile.domain.model;

public interface SignalIconModel {
    final class Cellular implements SignalIconModel {
        public final int level;
        public final int numberOfLevels;
        public final boolean carrierNetworkChange;
        public final boolean isInService;
        public final boolean showSignal;

        public Cellular(int level, int numberOfLevels, boolean carrierNetworkChange, boolean isInService, boolean showSignal) {
            this.level = level;
            this.numberOfLevels = numberOfLevels;
            this.carrierNetworkChange = carrierNetworkChange;
            this.isInService = isInService;
            this.showSignal = showSignal;
        }
    }
}
