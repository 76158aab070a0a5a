package unnamed;

/**
 * Horizontal insets: how far the start and the end are inset, in pixels, for a layout direction.
 */
public interface HorizontalAlignment {
    int startOffset(Density density, LayoutDirection layoutDirection);

    int endOffset(Density density, LayoutDirection layoutDirection);
}
