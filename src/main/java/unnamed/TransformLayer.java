/*
 * Keeps a drawing layer's transform and dirty status for its owner view. getMatrix rebuilds a
 * 16-float matrix from the pivot, translation, Z rotation and scale in renderData, but only while
 * matrixDirty is set. getInverseMatrix caches the inverse of that matrix and inverts again only
 * while inverseDirty is set. invalidate, setSize and flushDirty move the layer into and out of the
 * view's dirty lists through setDirty. flushDirty recomputes the pivot and records renderData
 * before clearing the flag.
 */
package unnamed;

import android.view.ViewParent;

public final class TransformLayer implements DrawLayer {
    public OwnerView view;
    public boolean isDetached;
    public boolean isDirty;
    public int blendMode;
    public ValueHolder renderer;
    public CanvasState clipper;
    public boolean hasOverlay;
    public long size;
    public DispatchFunction density;
    public Object drawParams;
    public ShadowCache renderData;
    public boolean inverseDirty;
    public float[] inverseMatrix;
    public float[] matrix;
    public boolean matrixDirty;
    public boolean matrixReady;
    public BatteryIndicatorUtils outline;
    public DensityUnitConverter anchor;
    public long pivotOffset;
    public LayoutDirection scaleState;
    public LayerConfig pivotState;

    public final float[] getInverseMatrix() {
        float[] inverseMatrix = this.inverseMatrix;
        if (inverseMatrix == null) {
            inverseMatrix = MatrixUtil.newMatrix();
            this.inverseMatrix = inverseMatrix;
        }

        if (!this.inverseDirty) {
            // A clean cache returns the stored inverse, or null when the NaN marker records a
            // failed inversion.
            return !Float.isNaN(inverseMatrix[0]) ? inverseMatrix : null;
        } else {
            this.inverseDirty = false;
            float[] matrix = this.getMatrix();
            // An identity matrix is its own inverse, so the forward array itself is returned and
            // inverseMatrix is left untouched.
            if (this.matrixReady) {
                return matrix;
            } else if (!NetworkMonitor.invertTo(matrix, inverseMatrix)) {
                // NaN in the first cell marks a non-invertible matrix
                inverseMatrix[0] = Float.NaN;
                return null;
            } else {
                return inverseMatrix;
            }
        }
    }

    public final float[] getMatrix() {
        float[] matrix = this.matrix;
        if (this.matrixDirty) {
            ShadowCache renderData = this.renderData;
            long pivot = renderData.pivot;
            // An unspecified pivot falls back to the center of the layer
            if ((0x7fffffff7fffffffL & pivot) == 9205357640488583168L) {
                pivot = LayoutUtilsKt.halvePackedSize(LayerUtils.toPackedSize(this.size));
            }

            // X sits in the high 32 bits and Y in the low 32 bits, both as raw float bits.
            float pivotX = Float.intBitsToFloat((int) (pivot >> 32));
            float pivotY = Float.intBitsToFloat((int) (pivot & 0xffffffffL));
            LayerProperties props = renderData.props;
            float translationX = props.translationX;
            float translationY = props.translationY;
            float rotationZ = props.rotationZ;
            float scaleX = props.scaleX;
            float scaleY = props.scaleY;
            // The X and Y rotation angles are fixed at 0, so sx and sy are 0 and cx and cy are 1,
            // leaving Z rotation and scale. With rotationZ 90 and scale 1, m00 and m11 become
            // about 0, m01 becomes 1 and m10 becomes -1.
            float sx = (float) Math.sin(0.0);
            float cx = (float) Math.cos(0.0);
            float negSx = -sx;
            float ty = translationY * cx - 0.0F * sx;
            float tz = 0.0F * cx + translationY * sx;

            float sy = (float) Math.sin(0.0);
            float cy = (float) Math.cos(0.0);
            float negSy = -sy;
            float sxsy = sx * sy;
            float sxcy = sx * cy;
            float cxsy = cx * sy;
            float cxcy = cx * cy;

            float tx = tz * sy + translationX * cy;
            float tzRotated = tz * cy + -translationX * sy;

            // Degrees to radians: the constant is pi over 180.
            double rotationZRadians = rotationZ * 0.017453292519943295;
            float sz = (float) Math.sin(rotationZRadians);
            float cz = (float) Math.cos(rotationZRadians);
            float negSz = -sz;
            float m00 = (sxsy * sz + cy * cz) * scaleX;
            float m01 = sz * cx * scaleX;
            float m02 = (sz * sxcy + cz * negSy) * scaleX;
            float m10 = (cz * sxsy + negSz * cy) * scaleY;
            float m11 = cx * cz * scaleY;
            float m12 = (cz * sxcy + negSz * negSy) * scaleY;
            float m20 = cxsy * 1.0F;
            float m21 = negSx * 1.0F;
            float m22 = cxcy * 1.0F;

            // A shorter array is left as it is, but the dirty flag is still cleared below.
            if (matrix.length >= 16) {
                matrix[0] = m00;
                matrix[1] = m01;
                matrix[2] = m02;
                matrix[3] = 0.0F;
                matrix[4] = m10;
                matrix[5] = m11;
                matrix[6] = m12;
                matrix[7] = 0.0F;
                matrix[8] = m20;
                matrix[9] = m21;
                matrix[10] = m22;
                matrix[11] = 0.0F;
                float negPivotX = -pivotX;
                // The translation column moves the pivot to the origin, applies rotation and
                // scale, moves the pivot back and adds translation. With pivot (50, 50), scale 2
                // and no rotation or translation, matrix[12] is -50, so x = 50 maps to 2*50 - 50 =
                // 50 and stays fixed.
                matrix[12] = m00 * negPivotX - pivotY * m10 + tx + pivotX;
                matrix[13] = m01 * negPivotX - pivotY * m11 + ty + pivotY;
                matrix[14] = negPivotX * m02 - pivotY * m12 + tzRotated;
                matrix[15] = 1.0F;
            }

            this.matrixDirty = false;
            // Recording identity lets getInverseMatrix skip inversion.
            this.matrixReady = UtilityHelpers.isIdentityMatrix(matrix);
        }

        return matrix;
    }

    public final DrawContext getCanvas() {
        return clipper.context;
    }

    public final void invalidate() {
        // A layer that is already dirty or detached is not invalidated again, so the view is asked
        // once until flushDirty clears the flag.
        if (!this.isDirty && !this.isDetached) {
            this.view.invalidate();
            this.setDirty(true);
        }

    }

    public final void updateTranslation(long box) {
        OwnerView view = this.view;
        view.notifyLayer(-4.0F);
        this.renderData.setTopLeft(box);
        ViewParent parent = view.getParent();
        if (parent != null) {
            parent.onDescendantInvalidated(view, view);
        }

    }

    public final void setSize(long size) {
        // An equal size does nothing. Otherwise the new size is stored and the layer is
        // invalidated.
        if (!IntSizeEquality.b(size, this.size)) {
            this.view.notifyLayer(-4.0F);
            this.size = size;
            this.invalidate();
        }

    }

    public final void setDirty(boolean isDirty) {
        if (isDirty != this.isDirty) {
            this.isDirty = isDirty;
            OwnerView view = this.view;
            LayerList prev = view.dirtyLayers;
            boolean drawing = view.isDrawingContent;
            if (!isDirty) {
                // Clearing while the view is drawing leaves the layer in both lists.
                if (!drawing) {
                    prev.remove(this);
                    LayerList next = view.pendingDirtyLayers;
                    if (next != null) {
                        next.remove(this);
                    }
                }
            } else if (drawing) {
                // Layers dirtied while drawing are queued separately
                LayerList next = view.pendingDirtyLayers;
                // The pending list is created on first use.
                if (next == null) {
                    next = new LayerList();
                    view.pendingDirtyLayers = next;
                }

                next.add(this);
            } else {
                prev.add(this);
            }
        }

    }

    public final void flushDirty() {
        if (this.isDirty) {
            // The pivot is recomputed from the fractional pivotOffset only when that offset is not
            // the centre and renderData's size differs from size. For example, offset (0.25, 1.0)
            // with size 200 by 100 gives pivot (50, 100).
            if (!Origins.equal(this.pivotOffset, OriginPacker.pack(0.5F, 0.5F)) && !IntSizeEquality.b(this.renderData.size, this.size)) {
                ShadowCache renderData = this.renderData;
                float baseX = Float.intBitsToFloat((int) (pivotOffset >> 32)) * (int) (size >> 32);
                float baseY = Float.intBitsToFloat((int) (pivotOffset & 0xffffffffL)) * (int) (size & 0xffffffffL);
                renderData.setPivot((((long) Float.floatToRawIntBits(baseX)) << 32) | (Float.floatToRawIntBits(baseY) & 0xffffffffL));
            }

            this.renderData.record(this.anchor, this.scaleState, this.size, this.density);
            // This runs after recording and removes the layer from the view's lists unless the
            // view is drawing.
            this.setDirty(false);
        }

    }
}
