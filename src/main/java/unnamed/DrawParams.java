package unnamed;

/** Density, packed size and layout direction of a drawing. */
public interface DrawParams {
    DensityUnitConverter getDensity();

    long getSize();

    LayoutDirection getLayoutDirection();
}
