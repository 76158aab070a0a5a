package unnamed;

/** The grain over glass, as an alpha of random noise. */
public final class GlassNoise {
    public final float amount = 0.02F;

    @Override
    public final boolean equals(Object other) {
        return other instanceof GlassNoise;
    }

    @Override
    public final int hashCode() {
        return 3;
    }

    @Override
    public final String toString() {
        return "GlassNoise";
    }
}
