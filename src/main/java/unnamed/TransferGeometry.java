package unnamed;

/** Where a host's battery stands while it transfers into the control-center row. */
public final class TransferGeometry {
    private TransferGeometry() {
    }

    /**
     * x of the battery: in an aligned row the ring of size centred on the battery's slot, as the
     * host's own battery x (RenderParams.batteryX), else a track of width at the view's start edge;
     * then shifted by offset.
     */
    public static float anchorX(BatteryIslandHost host, float size, int width, DataSource row, boolean aligned, float offset) {
        if (aligned && row != null && row.valid && row.has(SlotKind.BATTERY)) {
            return row.centreOf(SlotKind.BATTERY) - size / 2.0F + offset;
        }
        return PositionHelpers.computeStartX(host.hostView.getWidth(), width, host.hostView.getLayoutDirection() == 1, offset);
    }

    /** y of an icon of size centred in the host's view, shifted by the burn-in offset. */
    public static float anchorY(BatteryIslandHost host, float size) {
        return HashUtil.centerOffset(host.hostView.getHeight(), size, 2.0F, host.burnInOffsetY);
    }

    /**
     * The Wi-Fi scale (percent / 100) of the host's settings, the control center's in modes 5 and
     * 6, times factor.
     */
    public static float wifiScale(BatteryIslandHost host, float factor) {
        int mode = host.hostType;
        ControlCenterSettings settings = mode == 5 || mode == 6 ? host.module.controlCenterSettings() : host.module.sessionSettings();
        return settings.icons.wifiScale() / 100.0F * factor;
    }
}
