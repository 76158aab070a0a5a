package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Builds a vector icon: groups are opened with addPath and closed with endBuild, paths go into the open group. */
public final class GlassIconBuilder {
    public final String name;
    public final float defaultWidth;
    public final float defaultHeight;
    public final float viewportWidth;
    public final float viewportHeight;
    public final long tintColor;
    public final int tintBlendMode;
    public final boolean autoMirror;
    private final ColorTint root = new ColorTint();
    private final ArrayList<ColorTint> stack = new ArrayList<>();
    private boolean built;

    public GlassIconBuilder(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight, long tintColor,
            int tintBlendMode, boolean autoMirror, int mask) {
        this.name = name;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
        // Bit 32 of the mask leaves the tint unspecified, bit 64 the blend mode source-in.
        this.tintColor = (mask & 32) != 0 ? 16L : tintColor;
        this.tintBlendMode = (mask & 64) != 0 ? 5 : tintBlendMode;
        this.autoMirror = autoMirror;
        stack.add(root);
    }

    private ColorTint current() {
        if (built) throw new IllegalStateException("ImageVector.Builder is single use, create a new instance to create a new ImageVector");
        return stack.get(stack.size() - 1);
    }

    // Opens a group.
    public final void addPath(String name, float rotate, float pivotX, float pivotY, float scaleX, float scaleY, float translationX,
            float translationY, List clipPathData) {
        ColorTint group = new ColorTint();
        group.name = name;
        group.rotate = rotate;
        group.pivotX = pivotX;
        group.pivotY = pivotY;
        group.scaleX = scaleX;
        group.scaleY = scaleY;
        group.translationX = translationX;
        group.translationY = translationY;
        group.clipPathData = clipPathData;
        current().children.add(group);
        stack.add(group);
    }

    // Adds a path to the open group.
    public static void setShapeLayers$default(GlassIconBuilder builder, List pathData, int fillType, Brush fill, Brush stroke,
            float strokeWidth, int strokeCap, int strokeJoin, int mask) {
        builder.current().children.add(new ColorTint.VectorPath(pathData, fillType, fill, stroke, strokeWidth));
    }

    // Closes the open group.
    public final void endBuild() {
        current();
        if (stack.size() > 1) {
            stack.remove(stack.size() - 1);
        }
    }

    public final GlassIcon build() {
        while (stack.size() > 1) {
            endBuild();
        }
        current();
        built = true;
        GlassIcon icon = new GlassIcon();
        icon.name = name;
        icon.x = defaultWidth;
        icon.y = defaultHeight;
        icon.width = viewportWidth;
        icon.height = viewportHeight;
        icon.tint = root;
        icon.color = tintColor;
        icon.shadowLevel = tintBlendMode;
        icon.visible = autoMirror;
        icon.flags = ++GlassIcon.count;
        return icon;
    }
}
