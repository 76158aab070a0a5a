package unnamed;

import android.view.View;

/**
 * Where a control center row's icons stand: its host's measured slot layout and layout
 * direction.
 */
public final class IconAnchor {
    public final BatteryIslandHost host;

    public IconAnchor(BatteryIslandHost host) {
        this.host = host;
    }

    public final SlotLayout snapshot() {
        return host.motion.iconState;
    }

    public final boolean isRtl() {
        return host.hostView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
