package unnamed;

import android.view.View;

import com.elvetor.circular.hook.runtime.ModuleMain;

/**
 * Where the battery island's parts go this frame, in host-view pixels. update derives them from the
 * host and the frame: the battery's native spot (its row slot when the row is aligned and the
 * battery can transfer, as the view is then as wide as the row, also while the morph settles after
 * closing; else the view's start), the spot it morphs to (the centre of the track, or that slot
 * when the ring starts there), and how far the morph has run.
 */
public final class RenderParams {
    public float morph;
    public float xProgress;
    public float fade;
    public float nativeAlpha;
    public float startX;
    public float endX;
    public float targetX;
    public float rowY;
    public float ringX;
    public float batteryX;
    public float batteryY;
    public float numberX;
    public float numberY;
    public float labelX;
    public float altLabelX;
    public float wifiY;
    public float altWifiY;
    public float layerWidth;
    public float layerHeight;
    public float pillScale;
    public boolean useAlternate;
    public boolean extendRight;
    public boolean measureLabel;
    public boolean signalForced;
    public boolean transferActive;

    public final void update(BatteryIslandHost host, FrameState frame) {
        View view = host.hostView;
        ModuleMain module = host.module;
        boolean rtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        float width = view.getWidth();
        float height = view.getHeight();
        float size = frame.size;
        morph = UtilityHelpers.clamp01(host.transferOffset);
        xProgress = UtilityHelpers.smoothStep(morph);
        // The native icons show while merging; the island's parts take over as they fade.
        nativeAlpha = host.ambient || !host.merged ? 0.0F : UtilityHelpers.clamp01(host.progress);
        fade = 1.0F - nativeAlpha;
        DataSource row = frame.rowLayout;
        boolean slotted = frame.rowAligned && module.batteryTransfer.transferEnabled && row != null
                && row.has(SlotKind.BATTERY);
        if (slotted) {
            startX = row.centreOf(SlotKind.BATTERY) + frame.rowOffset;
        } else {
            startX = PositionHelpers.computeStartX(width, size, rtl, 0.0F) + size / 2.0F;
        }
        float track = Math.max(size, frame.trackWidth);
        endX = PositionHelpers.computeStartX(width, track, rtl, 0.0F) + track / 2.0F;
        targetX = endX - frame.trackWidth / 2.0F;
        // A transferring battery's ring turns into its shape on its slot (batteryX, where an outside
        // number ends at the slot's end): the body stays on it.
        endX = slotted ? startX : endX;
        rowY = height / 2.0F;
        ringX = startX - size / 2.0F;
        batteryX = slotted ? TransferGeometry.anchorX(host, size, 0, row, true, frame.rowOffset) : ringX;
        batteryY = (height - size) / 2.0F;
        // The number's box is the ring's (its painters place an OUTSIDE number beside the ring); an
        // OUTSIDE label follows the battery by a tenth of its size, others sit on its centre.
        numberX = ringX;
        numberY = batteryY;
        boolean outside = module.sessionSettings().numberPosition() == DisplayPosition.OUTSIDE;
        altLabelX = outside ? (rtl ? ringX - size * 0.1F : ringX + size * 1.1F) : startX;
        // The wifi body starts in the ring's box, where the painter places it (centre, or top when
        // swapped), and morphs to its anchor on the row; a stacked wifi row outside the control
        // centre stays on the row.
        wifiY = rowY + (host.textMeasurer.getRingOffset(1, module.state) - 60.0F) * size / 120.0F;
        altWifiY = rowY;
        useAlternate = frame.stackedWifi && !frame.controlCenter;
        layerWidth = width;
        layerHeight = height;
        pillScale = size / 120.0F;
        extendRight = !rtl;
        transferActive = frame.transferEligible && frame.transfer != null && frame.transfer.isRunning();
        measureLabel = frame.controlCenter && frame.transferEligible;
        signalForced = frame.transferLead;
    }
}
