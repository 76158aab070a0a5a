package unnamed;

/** A layout element that recomputes its pixel sizes for a density. */
public interface LayoutElement {
    void applyDensity(DensityUnitConverter density);
}
