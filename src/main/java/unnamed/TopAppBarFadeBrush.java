/*
 * Brush whose shader comes from band, starting fadeHeight before the float held in the low 32 bits
 * of size.
 */
package unnamed;

import android.graphics.Shader;

public final class TopAppBarFadeBrush extends ShaderBrushBase {

    public FadeBand band;

    public float fadeHeight;

    @Override
    public final Shader createShader(long size) {
        // The start is that float minus fadeHeight, clamped at 0: 100 with fadeHeight 24 gives 76,
        // and 10 gives 0.
        float fadeStart = Float.intBitsToFloat((int) (size & 4294967295L)) - this.fadeHeight;
        if (fadeStart < 0.0f) {
            fadeStart = 0.0f;
        }
        return this.band.shaderFor(fadeStart, this.fadeHeight, size);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TopAppBarFadeBrush)) {
            return false;
        }
        TopAppBarFadeBrush topAppBarFadeBrush = (TopAppBarFadeBrush) obj;
        // Float.compare treats two NaN heights as equal and 0.0 as different from -0.0.
        return Comparisons.areEqual(this.band, topAppBarFadeBrush.band) && Float.compare(this.fadeHeight, topAppBarFadeBrush.fadeHeight) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.fadeHeight) + (Long.hashCode(this.band.color) * 31);
    }

    @Override
    public final String toString() {
        return "TopAppBarFadeBrush(band=" + this.band + ", fadeHeight=" + this.fadeHeight + ")";
    }
}
