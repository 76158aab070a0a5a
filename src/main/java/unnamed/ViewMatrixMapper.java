/*
 * Maps points of an icon drawn in one host view into the local coordinates of a second host view.
 * computeTransform sizes a square icon box from the session icon size and maps the shape's start
 * and end points to global coordinates. It then maps those points and the box's unit axes through
 * the inverse of the target view's global matrix to get local positions and per-axis unit lengths.
 * pointBuffer and forwardMatrix are scratch space that both methods overwrite, so values read from
 * them are only good until the next call.
 */
package unnamed;

import android.graphics.Matrix;
import android.view.View;

public final class ViewMatrixMapper
{
    public float anchorX;
    public float anchorY;
    public float originX;
    public float originY;
    public float endX;
    public float endY;
    public float scaledX;
    public float scaledY;
    public float unitScale;
    public float arcLength;
    public float diagonalLength;
    public float ctrlX;
    public float ctrlY;
    public float hitX;
    public float hitY;
    public float pivotX;
    public float pivotY;
    public final Matrix forwardMatrix;
    public final Matrix inverseMatrix;
    public final float[] pointBuffer;
    public final float[] cornerBuffer;

    public ViewMatrixMapper() {
        this.forwardMatrix = new Matrix();
        this.inverseMatrix = new Matrix();
        this.pointBuffer = new float[2];
        this.cornerBuffer = new float[6];
    }

    /**
     * Returns false when the source host or shape is missing or invalid, the box or view has no
     * size, the target matrix cannot be inverted, or any result is not finite. Fields may already
     * be partly written when it returns false.
     */
    public final boolean computeTransform(final BatteryIslandHost batteryIslandHost, final OutlinePathGeometry cornerShape, final BatteryIslandHost batteryIslandHost2, final float ctrlX) {
        if (batteryIslandHost == null) {
            return false;
        }
        final View hostView = batteryIslandHost.hostView;
        if (cornerShape == null || !cornerShape.isValid()) {
            return false;
        }
        final int n = batteryIslandHost2.layoutSlot;
        // The box side is the session icon size from dp, capped at the view height. Example: a 48
        // px icon in a 40 px tall view gives 40.
        final float min = Math.min((float)batteryIslandHost.dp(batteryIslandHost.module.sessionSettings().icons.getSize()), (float)hostView.getHeight());
        if (min <= 0.0f || hostView.getWidth() <= 0 || hostView.getHeight() <= 0) {
            return false;
        }
        // Shape coordinates are scaled so that 120 spans the whole box. Example: a 60 px box gives
        // unitScale 0.5, so a point at 120 lands 60 px from the origin.
        this.unitScale = min / 120.0f;
        this.originX = PositionHelpers.computeStartX(hostView.getWidth(), min, hostView.getLayoutDirection() == 1, batteryIslandHost.slideOffset);
        this.originY = HashUtil.centerOffset(hostView.getHeight(), min, 2.0f, batteryIslandHost.burnInOffsetY);
        // Each mapToGlobal call overwrites pointBuffer, so the anchor is copied out before the end
        // point is mapped.
        this.mapToGlobal(hostView, this.originX + cornerShape.cachedStartX * this.unitScale, this.originY + cornerShape.cachedStartY * this.unitScale);
        final float[] pointBuffer = this.pointBuffer;
        this.anchorX = pointBuffer[0];
        this.anchorY = pointBuffer[1];
        this.mapToGlobal(hostView, this.originX + cornerShape.cachedEndX * this.unitScale, this.originY + cornerShape.cachedEndY * this.unitScale);
        this.endX = pointBuffer[0];
        this.endY = pointBuffer[1];
        // Here forwardMatrix is the target view's local-to-global matrix. Its inverse turns global
        // points into the target's local coordinates.
        final Matrix forwardMatrix = this.forwardMatrix;
        forwardMatrix.reset();
        batteryIslandHost2.hostView.transformMatrixToGlobal(forwardMatrix);
        final Matrix inverseMatrix = this.inverseMatrix;
        if (!forwardMatrix.invert(inverseMatrix)) {
            return false;
        }
        final float originX = this.originX;
        final float originY = this.originY;
        final float unitScale = this.unitScale;
        // Three points in source local space: the box origin, one unitScale step along x, and one
        // along y.
        final float[] cornerBuffer = this.cornerBuffer;
        cornerBuffer[0] = originX;
        cornerBuffer[1] = originY;
        final float n2 = originX + unitScale;
        cornerBuffer[2] = n2;
        cornerBuffer[3] = originY;
        final float n3 = originY + unitScale;
        cornerBuffer[4] = originX;
        cornerBuffer[5] = n3;
        forwardMatrix.reset();
        hostView.transformMatrixToGlobal(forwardMatrix);
        // Maps the points in place: source local to global, then global to target local.
        forwardMatrix.mapPoints(cornerBuffer);
        inverseMatrix.mapPoints(cornerBuffer);
        this.scaledX = cornerBuffer[0];
        this.scaledY = cornerBuffer[1];
        // The distances from the mapped origin to the mapped x and y steps give one unit's length
        // along each axis after both transforms. Identity matrices and unitScale 0.5 give 0.5 for
        // both.
        this.arcLength = (float)Math.hypot(cornerBuffer[2] - cornerBuffer[0], cornerBuffer[3] - cornerBuffer[1]);
        this.diagonalLength = (float)Math.hypot(cornerBuffer[4] - cornerBuffer[0], cornerBuffer[5] - cornerBuffer[1]);
        // For target slot 5, the ctrlX parameter, not the same-named field, is subtracted from
        // each mapped x value here and for the end and anchor points below.
        if (n == 5) {
            this.scaledX -= ctrlX;
        }
        // The end point is taken from the global coordinates stored earlier, not mapped again from
        // local space.
        pointBuffer[0] = this.endX;
        pointBuffer[1] = this.endY;
        inverseMatrix.mapPoints(pointBuffer);
        if (n == 5) {
            final float[] array = pointBuffer;
            array[0] -= ctrlX;
        }
        this.hitX = pointBuffer[0];
        this.hitY = pointBuffer[1];
        pointBuffer[0] = this.anchorX;
        pointBuffer[1] = this.anchorY;
        inverseMatrix.mapPoints(pointBuffer);
        if (n == 5) {
            final float[] array2 = pointBuffer;
            array2[0] -= ctrlX;
        }
        this.ctrlX = pointBuffer[0];
        this.ctrlY = pointBuffer[1];
        // Both lengths must also be strictly positive, so a matrix that collapses an axis to zero
        // fails.
        return Float.isFinite(this.ctrlX) && Float.isFinite(this.ctrlY) && Float.isFinite(this.hitX) && Float.isFinite(this.hitY) && Float.isFinite(this.scaledX) && Float.isFinite(this.scaledY) && Float.isFinite(this.arcLength) && this.arcLength > 0.0f && Float.isFinite(this.diagonalLength) && this.diagonalLength > 0.0f;
    }

    /**
     * The result stays in pointBuffer and forwardMatrix is left holding the view's global matrix,
     * replacing whatever the caller had there.
     */
    public final void mapToGlobal(final View view, final float n, final float n2) {
        final Matrix forwardMatrix = this.forwardMatrix;
        forwardMatrix.reset();
        view.transformMatrixToGlobal(forwardMatrix);
        final float[] pointBuffer = this.pointBuffer;
        pointBuffer[0] = n;
        pointBuffer[1] = n2;
        forwardMatrix.mapPoints(pointBuffer);
    }
}
