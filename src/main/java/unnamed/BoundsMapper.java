package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;

/** Maps bounds between the host, its window and a target view. */
public final class BoundsMapper {
    public RectF source;
    public RectF target;
    public RectF clipRect;
    public InsetSpec insets;
    public TextLayoutSolver solver;
    public ViewMatrixMapper viewMapper;
    public Matrix toWindow;
    public Matrix fromWindow;
    public Matrix toHost;
    public Matrix fromHost;
    public int[] hostLocation;
    public int[] targetLocation;
}
