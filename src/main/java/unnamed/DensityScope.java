package unnamed;

/** Density as composition reads it, with dp-to-pixel conversion. */
public interface DensityScope extends DensityUnitConverter {
    default float toPx(float dp) {
        return toPxFromDp(dp);
    }

    default float toPixels(float dp) {
        return toPxFromDp(dp);
    }
}
