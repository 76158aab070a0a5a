package unnamed;

/** A layout that gives the density it measures with. */
public interface MeasureLayout {
    DensityUnitConverter getDensity();
}
