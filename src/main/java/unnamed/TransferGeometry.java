package unnamed;

import android.graphics.Paint;

import com.elvetor.circular.hook.runtime.ModuleMain;

/** Where a host's battery stands while it transfers into the control-center row. */
public final class TransferGeometry {
    private TransferGeometry() {
    }

    /**
     * x of the battery: in an aligned row the ring of size centred on the battery's slot, or with
     * the number outside the box whose shape's number ends at the slot's end (numberEndX), as the
     * host's own battery x (RenderParams.batteryX), else a track of width at the view's start edge;
     * then shifted by offset.
     */
    public static float anchorX(BatteryIslandHost host, float size, int width, DataSource row, boolean aligned, float offset) {
        if (aligned && row != null && row.valid && row.has(SlotKind.BATTERY)) {
            float x = numberEndX(host, size, row.rightOf(SlotKind.BATTERY) + offset);
            return Float.isNaN(x) ? row.centreOf(SlotKind.BATTERY) - size / 2.0F + offset : x;
        }
        return PositionHelpers.computeStartX(host.hostView.getWidth(), width, host.hostView.getLayoutDirection() == 1, offset);
    }

    /**
     * The x from which SliderLayout lays the battery shape out (its box of size) so that the
     * shape's outside number ends at end; NaN with no number outside, or right to left.
     * SliderLayout keeps the widest number's room, moving the body right by the widest number less
     * this level's in the number's units, where the slot holds this level's number only: from the
     * ring's box on the slot, a digit fewer than two put the number past the view's end, and a
     * third digit put the body over the SIM labels.
     */
    static float numberEndX(BatteryIslandHost host, float size, float end) {
        ModuleMain module = host.module;
        ControlCenterSettings settings = ComposeHelpers.selectSettings(host);
        DisplayPosition position = host.resolveTransferPosition(settings.position());
        IconStateCache transfer = host.transferState;
        int level = transfer.isActive() && transfer.lastIndex >= 0 ? transfer.lastIndex : module.state.batteryLevel;
        if (position != DisplayPosition.OUTSIDE || level < 0 || host.hostView.getLayoutDirection() == 1) {
            return Float.NaN;
        }
        int cell = host.dp(settings.sizeDp.get());
        float density = host.hostView.getResources().getDisplayMetrics().density;
        TextCache text = host.textCache;
        text.configureTextPaint(host.textMeasurer);
        Paint paint = text.textPaint;
        // In the box's units: the body's centre as SliderLayout offsets it, back to its start (56),
        // then the number, drawn at 204 of the body's 198.44 units, the body being 112 units wide.
        float units = ColorMatrices.placementWidth(position) - 56.0F
                + ColorMatrices.labelWidth(paint.measureText(NetworkSignalDrawable.NUMBER_LABELS[100]), paint.measureText("0"))
                - text.measureTextWidth(host.textMeasurer, level)
                + (204.0F + paint.measureText(NetworkSignalDrawable.NUMBER_LABELS[Math.min(100, level)])) * 112.0F / 198.44F;
        return end - size + ColorMatrices.pillHeight(cell) - units * ColorMatrices.pillWidth(cell) / 120.0F
                + ColorMatrices.edgeInset(density) + ColorMatrices.positionInset(position, density)
                + ColorMatrices.leadingInset(density) + ColorMatrices.trailingInset(density);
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
        return ComposeHelpers.selectSettings(host).icons.wifiScale() / 100.0F * factor;
    }
}
