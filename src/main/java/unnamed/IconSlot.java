package unnamed;

import android.graphics.Canvas;

import com.elvetor.circular.hook.runtime.ModuleMain;

/**
 * A host's wifi icon as the battery island draws it: in the row (base pass) or in the module's
 * capsule (module pass). The measurer (a ComposeHolder of kind 17) animates the icon's placement
 * between the two; draw paints the icon where the measurer's output puts it and records the span
 * it took. In the stacked shade only the module pass draws.
 */
public final class IconSlot {
    public ComposeHolder measurer;
    public SlotBounds slotBounds;
    public int index;
    public final CheckIcon icon = new CheckIcon();
    public boolean moduleMode;
    public float alphaScale = 1.0F;
    public float drawnLeft;
    public float drawnWidth;
    /** The last pass drawn, "base" or "module". */
    public String pass = "";

    public IconSlot() {
        // Builds the icon's paths at the default weight; the module pass sets its own level.
        icon.setLevel(100);
    }

    public final void draw(BatteryIslandHost controller, Canvas canvas, int color, float centerX, float centerY, float radius, float iconX,
            float labelY, float scale, float width, float height, float progress, boolean stacked, String pass) {
        this.pass = pass;
        TransformAnimator animator = (TransformAnimator) measurer.tertiary;
        TransformMatrix placed = animator.output;
        float iconWidth = icon.bounds.width();
        // In the stacked shade the shape owner's module pass moves the glyph from the ring to its
        // row slot: the base pass gives way, and drops the placement that it gave the shared
        // measurer, so that the module pass's transition starts from its own.
        boolean givesWay = !moduleMode && stacked;
        if (givesWay) {
            animator.reset();
        }
        if (givesWay || !animator.hasOutput || !placed.isValid() || !(iconWidth > 0.0F)) {
            drawnLeft = centerX;
            drawnWidth = 0.0F;
            return;
        }
        // The output holds the icon's centre (a, b) and its drawn width c, in host pixels.
        drawnWidth = placed.c;
        drawnLeft = placed.a - placed.c / 2.0F;
        ModuleMain module = controller.module;
        DeviceStatus state = module.state;
        int bars = state.isWifiReady() ? Math.max(0, state.wifiLevel) : 0;
        icon.drawScaled(canvas, color, bars, placed.a, placed.b, placed.c / iconWidth, UtilityHelpers.clamp01(alphaScale));
    }
}
