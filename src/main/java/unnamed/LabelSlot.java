package unnamed;

import android.graphics.RectF;

/** One signal label as laid out for drawing: its text positions, size, alphas and bounds. */
public final class LabelSlot {
    public boolean visible;
    public float primaryX;
    public float secondaryX;
    public float baseY;
    public float size;
    public float textAlpha;
    public float iconAlpha;
    public final RectF bounds = new RectF();
}
