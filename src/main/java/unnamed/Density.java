package unnamed;

/**
 * A density that also knows the layout direction of its scope.
 */
public interface Density extends DensityUnitConverter {
    LayoutDirection getLayoutDirection();
}
