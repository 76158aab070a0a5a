package unnamed;

/**
 * Insets on the four edges of a window, in pixels: a top, b bottom, c left and d right.
 */
public interface WindowEdgeInsets {
    int a(DensityUnitConverter density);

    int b(DensityUnitConverter density);

    int c(DensityUnitConverter density, LayoutDirection layoutDirection);

    int d(DensityUnitConverter density, LayoutDirection layoutDirection);
}
