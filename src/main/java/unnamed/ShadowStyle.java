/*
 * A text span that draws its text with a shadow, taking radius, offset and color from its public
 * fields at each draw-state update.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class ShadowStyle extends CharacterStyle {
    public int shadowColor;
    public float shadowDx;
    public float shadowDy;
    public float shadowRadius;

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, this.shadowColor);
    }
}
