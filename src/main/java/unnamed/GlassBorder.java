package unnamed;

/** The rim of glass: stroke width in dp and alpha of its white. */
public final class GlassBorder {
    public final float width = 1.0F;
    public final float alpha = 0.2F;

    @Override
    public final boolean equals(Object other) {
        return other instanceof GlassBorder;
    }

    @Override
    public final int hashCode() {
        return 2;
    }

    @Override
    public final String toString() {
        return "GlassBorder";
    }
}
