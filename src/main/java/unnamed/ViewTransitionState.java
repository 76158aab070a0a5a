package unnamed;

import android.graphics.Matrix;

import java.util.IdentityHashMap;

/**
 * What a view transition keeps: each view's name (views of one name are matched across the two
 * rows), each moved view's translation, and a scratch matrix and point pair.
 */
public final class ViewTransitionState {
    public final IdentityHashMap names = new IdentityHashMap();
    public final IdentityHashMap offsets = new IdentityHashMap();
    public final Matrix matrix = new Matrix();
    public final float[] points = new float[2];
}
