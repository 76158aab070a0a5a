package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

/**
 * The charging bolt over the battery once it has moved into its transfer shape. update places it
 * for the frame: centred in the battery's rectangle, where it replaces an INSIDE number and is cut
 * out of the body (so it needs the body's layer), or beside an OUTSIDE number, drawn by finish.
 * A battery that is not charging shows no bolt.
 */
public final class ChargeOverlay {
    /** The bolt path's box in NetworkSignalDrawable units. */
    private static final float BOLT_WIDTH = 15.0F;
    private static final float BOLT_HEIGHT = 23.0F;

    public boolean hideText;
    public boolean active;
    public boolean inside;
    public float alpha;
    public float numberX;
    public float numberY;
    public float numberScale;
    public int chargeColor;
    public Path source;
    public final RectF boltRect = new RectF();
    public final Path bolt = new Path();
    public final Matrix matrix = new Matrix();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final void update(NetworkSignalDrawable capsule, NetworkSignalDrawable ruler, TextCache painter, DeviceStatus state,
            int level, DisplayPosition position, float numberX, float numberY, float scale, RectF bounds, float morph) {
        active = state.charging && level >= 0 && position != DisplayPosition.HIDDEN && !bounds.isEmpty();
        inside = position == DisplayPosition.INSIDE;
        hideText = active && inside;
        alpha = UtilityHelpers.clamp01(morph);
        // numberX and numberY are the origin of the number's 120-unit box at this scale.
        this.numberX = numberX;
        this.numberY = numberY + 60.0F * scale;
        this.numberScale = scale;
        this.chargeColor = capsule.colorGood;
        this.source = capsule.boltPath;
        if (!active) {
            return;
        }
        if (!inside) {
            // An OUTSIDE bolt follows the number beside the box, measured in 120-unit text, with a
            // 2-unit gap.
            this.numberX = numberX + (120.0F + painter.measureTextWidth(ruler, level) + 2.0F) * scale;
            return;
        }
        // The bolt is 60% of the body's height, centred in it.
        float height = bounds.height() * 0.6F;
        float width = height * BOLT_WIDTH / BOLT_HEIGHT;
        boltRect.set(bounds.centerX() - width / 2.0F, bounds.centerY() - height / 2.0F,
                bounds.centerX() + width / 2.0F, bounds.centerY() + height / 2.0F);
        placeBolt(boltRect);
    }

    private void placeBolt(RectF rect) {
        matrix.setRectToRect(new RectF(0.0F, 0.0F, BOLT_WIDTH, BOLT_HEIGHT), rect, Matrix.ScaleToFit.CENTER);
        bolt.reset();
        source.transform(matrix, bolt);
    }

    /** Whether the bolt must be drawn inside the battery's layer, to cut it out of the body. */
    public final boolean needsLayer() {
        return active && inside;
    }

    /** Draws an INSIDE bolt in tint, cut out of the body when drawn in its layer. */
    public final void drawOverlay(Canvas canvas, int tint) {
        if (!active || !inside || alpha <= 0.0F) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(tint);
        paint.setAlpha(UiHelpers.computeAlphaBlend(alpha, tint, 255));
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        canvas.drawPath(bolt, paint);
        paint.setXfermode(null);
    }

    /**
     * Draws an OUTSIDE bolt after the number, in the charging colour when status colours are on,
     * else the text colour, and ends the frame.
     */
    public final void finish(Canvas canvas, DeviceStatus state, int textColor, boolean dynamic) {
        if (active && !inside && state.charging && alpha > 0.0F) {
            float height = BOLT_HEIGHT * numberScale;
            boltRect.set(numberX, numberY - height / 2.0F, numberX + BOLT_WIDTH * numberScale, numberY + height / 2.0F);
            placeBolt(boltRect);
            paint.setStyle(Paint.Style.FILL);
            paint.setXfermode(null);
            int color = dynamic ? chargeColor : textColor;
            paint.setColor(color);
            paint.setAlpha(UiHelpers.computeAlphaBlend(alpha, color, 255));
            canvas.drawPath(bolt, paint);
        }
        active = false;
        hideText = false;
    }
}
