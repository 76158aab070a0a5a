package unnamed;

/** The light edge of glass: width in dp, the light's angle in degrees and its alpha. */
public final class GlassHighlight {
    public final float width = 1.0F;
    public final float angle = 45.0F;
    public final float alpha = 0.5F;

    @Override
    public final boolean equals(Object other) {
        return other instanceof GlassHighlight;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        return "GlassHighlight";
    }
}
