/*
 * Converts between density-scaled and font-scaled units using only getDensity and getFontScale.
 * Packed unit values carry a type tag. Two-float sizes keep one float in the high 32 bits and the
 * other in the low 32.
 */
package unnamed;

public interface DensityUnitConverter {

    default long toSp(float toSp) {
        float[] scaleKeys = FontScaleTables.SCALE_KEYS;
        // From a font scale of 1.03 upward, a lookup converter is used when one exists. Otherwise,
        // and below that scale, the value is divided by the font scale.
        if (getFontScale() >= 1.03f) {
            ScaleConverter converter = FontScaleTables.converterFor(getFontScale());
            return PackedUnit.pack(4294967296L, converter != null ? converter.convertDpToSp(toSp) : toSp / getFontScale());
        }
        return PackedUnit.pack(4294967296L, toSp / getFontScale());
    }

    default float toDp(float toDp) {
        // Adding 0.0f turns a negative-zero quotient into positive zero.
        return (toDp / getDensity()) + 0.0f;
    }

    default long toDpSize(long packed) {
        // The sentinel value is returned unchanged rather than being split into two floats.
        if (packed != 9205357640488583168L) {
            return DpSizeFactory.create(toDp(Float.intBitsToFloat((int) (packed >> 32))), toDp(Float.intBitsToFloat((int) (packed & 4294967295L))));
        }
        return 9205357640488583168L;
    }

    default float toPxFromDp(float toPx) {
        return getDensity() * toPx;
    }

    default float toPxFromSp(long packed) {
        // A value packed with any type tag other than the one toSp uses is rejected.
        if (!PackedUnit.equal(PackedUnit.type(packed), 4294967296L)) {
            ErrorHelpers.throwIllegalState("Only Sp can convert to Px");
        }
        float[] scaleKeys = FontScaleTables.SCALE_KEYS;
        if (getFontScale() >= 1.03f) {
            ScaleConverter converter = FontScaleTables.converterFor(getFontScale());
            return converter == null ? getFontScale() * PackedUnit.value(packed) : converter.convertSpToDp(PackedUnit.value(packed));
        }
        return getFontScale() * PackedUnit.value(packed);
    }

    default int roundToPx(float roundToPx) {
        float pxFromDp = toPxFromDp(roundToPx);
        // An infinite product maps to Integer.MAX_VALUE; anything else rounds to nearest, e.g. 1.3
        // at density 3 gives 3.9 and then 4.
        if (Float.isInfinite(pxFromDp)) {
            return Integer.MAX_VALUE;
        }
        return Math.round(pxFromDp);
    }

    default long toPxSize(long packed) {
        if (packed != 9205357640488583168L) {
            float pxFromDp = toPxFromDp(SizeUtils.getWidth(packed));
            float pxFromDp2 = toPxFromDp(SizeUtils.getHeight(packed));
            return ((long) Float.floatToRawIntBits(pxFromDp) << 32) | (Float.floatToRawIntBits(pxFromDp2) & 4294967295L);
        }
        return 9205357640488583168L;
    }

    default float toDpFromSp(long toDp) {
        if (!PackedUnit.equal(PackedUnit.type(toDp), 4294967296L)) {
            ErrorHelpers.throwIllegalState("Only Sp can convert to Px");
        }
        return toPxFromDp(toPxFromSp(toDp));
    }

    default long toSpFromDp(float toDp) {
        return toSp(toDp(toDp));
    }

    default float intToDp(int toDp) {
        return (toDp / getDensity()) + 0.0f;
    }

    float getDensity();

    float getFontScale();
}
