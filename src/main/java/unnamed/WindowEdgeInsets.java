package unnamed;

/**
 * Insets on the four edges of a window, in pixels: a top, b bottom, c left and d right.
 */
public interface WindowEdgeInsets {
    int a(Density2 density);

    int b(Density2 density);

    int c(Density2 density, LayoutDirection layoutDirection);

    int d(Density2 density, LayoutDirection layoutDirection);
}
