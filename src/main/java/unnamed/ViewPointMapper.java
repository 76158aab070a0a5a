/*
 * Builds a view-to-window mapping into points by walking from the view up to the top of its
 * hierarchy, then applying each level's scroll, position and matrix from the top down. tempArray
 * is scratch for translations and matrix values, and location receives the topmost view's window
 * position.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

import java.lang.reflect.Method;

public abstract class ViewPointMapper {
    public static Method cachedMethod;

    public static void transformPointsRecursive(View view, float[] points, float[] tempArray, int[] location) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            // Recursing first means the ancestors' steps land in points before this view's own
            // scroll, position and matrix.
            transformPointsRecursive((View) parent, points, tempArray, location);
            ArrangeUtil.translatePoints(points,
                    -(float) view.getScrollX(),
                    -(float) view.getScrollY(),
                    tempArray);
            ArrangeUtil.translatePoints(points, view.getLeft(), view.getTop(), tempArray);
        } else {
            // The topmost view uses its window location in place of left and top.
            view.getLocationInWindow(location);
            ArrangeUtil.translatePoints(points,
                    -(float) view.getScrollX(),
                    -(float) view.getScrollY(),
                    tempArray);
            ArrangeUtil.translatePoints(points, (float) location[0], (float) location[1], tempArray);
        }

        Matrix matrix = view.getMatrix();
        if (!matrix.isIdentity()) {
            Comparisons.getValues(matrix, tempArray);
            ArrangeUtil.applyMatrix(points, tempArray);
        }
    }

    public static final void transformPoints(View root, float[] points, float[] tempArray, int[] location) {
        // points is reset with MatrixUtils.reset, as VGroup does before rebuilding its matrix, so
        // earlier contents do not carry over.
        MatrixUtils.reset(points);
        transformPointsRecursive(root, points, tempArray, location);
    }
}
