package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A group of a vector icon: its transform about a pivot, its clip path data, and child groups and paths in drawing order. */
public final class ColorTint {
    public String name = "";
    public float rotate;
    public float pivotX;
    public float pivotY;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float translationX;
    public float translationY;
    public List clipPathData = FillPaints.SOLID_FILL;
    public final ArrayList children = new ArrayList();

    /** A filled and stroked path of a vector icon; fillType 0 is non-zero, 1 even-odd. */
    public static final class VectorPath {
        public final List pathData;
        public final int fillType;
        public final Brush fill;
        public final Brush stroke;
        public final float strokeWidth;

        public VectorPath(List pathData, int fillType, Brush fill, Brush stroke, float strokeWidth) {
            this.pathData = pathData;
            this.fillType = fillType;
            this.fill = fill;
            this.stroke = stroke;
            this.strokeWidth = strokeWidth;
        }

        public final PathWrapper toPath() {
            PathWrapper path = new PathWrapper();
            for (Object element : pathData) {
                ((PathElement) element).appendTo(path);
            }
            path.path.setFillType(fillType == 1 ? android.graphics.Path.FillType.EVEN_ODD : android.graphics.Path.FillType.WINDING);
            return path;
        }
    }
}
