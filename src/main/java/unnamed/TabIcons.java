package unnamed;

import java.util.Arrays;

/**
 * Placeholder icons of the four pages, one solid shape each on a 24-unit viewport: a circle
 * (preview), a square (appearance), a triangle (display) and a diamond (about).
 */
public final class TabIcons {
    public static final GlassIcon preview = icon("Tab.Preview", new PathElement[]{
            new PathMoveTo(12.0F, 3.0F), new PathCurveTo(21.0F, 3.0F, 21.0F, 12.0F),
            new PathCurveTo(21.0F, 21.0F, 12.0F, 21.0F), new PathCurveTo(3.0F, 21.0F, 3.0F, 12.0F),
            new PathCurveTo(3.0F, 3.0F, 12.0F, 3.0F), PathClose.INSTANCE});
    public static final GlassIcon appearance = icon("Tab.Appearance", new PathElement[]{
            new PathMoveTo(4.0F, 4.0F), new PathLineTo(20.0F, 4.0F), new PathLineTo(20.0F, 20.0F), new PathLineTo(4.0F, 20.0F),
            PathClose.INSTANCE});
    public static final GlassIcon display = icon("Tab.Display", new PathElement[]{
            new PathMoveTo(12.0F, 3.0F), new PathLineTo(21.0F, 20.0F), new PathLineTo(3.0F, 20.0F), PathClose.INSTANCE});
    public static final GlassIcon about = icon("Tab.About", new PathElement[]{
            new PathMoveTo(12.0F, 2.0F), new PathLineTo(22.0F, 12.0F), new PathLineTo(12.0F, 22.0F), new PathLineTo(2.0F, 12.0F),
            PathClose.INSTANCE});

    private TabIcons() {
    }

    private static GlassIcon icon(String name, PathElement[] path) {
        GlassIconBuilder builder = new GlassIconBuilder(name, 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        GlassIconBuilder.setShapeLayers$default(builder, Arrays.asList(path), 0, new SolidBrush(0xFF000000L << 32), null, 0.0F, 0, 0, 16356);
        return builder.build();
    }
}
