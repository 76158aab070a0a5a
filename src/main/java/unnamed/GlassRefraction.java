package unnamed;

/** How glass bends its backdrop near the rim: depth of the bent band in dp and strength. */
public final class GlassRefraction {
    public final float height = 12.0F;
    public final float amount = 0.25F;

    @Override
    public final boolean equals(Object other) {
        return other instanceof GlassRefraction;
    }

    @Override
    public final int hashCode() {
        return 4;
    }

    @Override
    public final String toString() {
        return "GlassRefraction";
    }
}
