package unnamed;

import android.content.res.FontScaleConverter;

/** Font scales with a nonlinear sp-to-dp table, and the platform's converter for a scale. */
public final class FontScaleTables {
    public static final float[] SCALE_KEYS = {1.15F, 1.3F, 1.5F, 1.8F, 2.0F};

    /** The converter for fontScale, or null where scaling is linear. */
    public static ScaleConverter converterFor(float fontScale) {
        final FontScaleConverter platform = FontScaleConverter.forScale(fontScale);
        if (platform == null) {
            return null;
        }
        return new ScaleConverter() {
            @Override
            public float convertSpToDp(float sp) {
                return platform.convertSpToDp(sp);
            }

            @Override
            public float convertDpToSp(float dp) {
                return platform.convertDpToSp(dp);
            }
        };
    }
}
