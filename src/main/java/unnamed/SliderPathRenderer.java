/*
 * Turns an OutlinePathGeometry into an Android Path, records one length per contour, and draws or
 * probes that path by fractions of its total length. setShape must run first. It rebuilds the path
 * and lengths only when the shape differs or its changeCount has moved, and it clears the lengths
 * for a null or invalid shape. drawSegments and updateTangent then reuse the shared path, measure,
 * segmentPath and position/tangent buffers, so every call mutates instance state.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

/**
 * Builds a Path from a OutlinePathGeometry shape and caches each contour's length, so ranges and
 * positions can be given as fractions of the total length.
 */
public final class SliderPathRenderer {
    public final Path path = new Path();
    public final Path segmentPath = new Path();
    public final PathMeasure measure = new PathMeasure();
    public final RectF bounds = new RectF();
    public final float[] position = new float[2];
    public final float[] tangent = new float[2];
    public final LengthList segmentLengths = new LengthList();
    /**
     * Integer.MIN_VALUE marks that no shape is built. Otherwise this holds the changeCount seen at
     * the last rebuild.
     */
    public int shapeHash = Integer.MIN_VALUE;
    public OutlinePathGeometry shape;

    /**
     * drawSegments and updateTangent do nothing unless there is a valid shape with a positive
     * total length.
     */
    public final boolean hasLength() {
        OutlinePathGeometry current = this.shape;
        return current != null && current.isValid() && this.segmentLengths.total > 0.0f;
    }

    public final void drawSegments(Canvas canvas, float from, float to, Paint paint) {
        // A call with to less than or equal to from draws nothing. Both fractions are clamped to
        // [0,1] and scaled, so a total of 200 with 0.25 to 0.75 gives distances 50 to 150.
        if (hasLength() && !(to <= from)) {
            LengthList lengths = this.segmentLengths;
            float startDistance = lengths.total * UtilityHelpers.clamp01(from);
            float endDistance = lengths.total * UtilityHelpers.clamp01(to);
            Path path = this.path;
            // setPath rewinds the measure to the first contour, so contour order lines up with the
            // indices of lengths.
            this.measure.setPath(path, false);
            int count = lengths.count;
            for (int index = 0; index < count; index++) {
                float length = 0.0f;
                float offset = lengths.startOf(index);
                if (index >= 0 && index < lengths.count) {
                    length = ((float[]) lengths.values)[index];
                }
                float segmentEnd = offset + length;
                // The global window is converted into contour-local distances. With offset 100,
                // length 80 and a window of 50 to 150, this gives 0 to 50.
                float max = Math.max(startDistance, offset) - offset;
                float min = Math.min(endDistance, segmentEnd) - offset;
                if (min > max) {
                    Path segment = this.segmentPath;
                    segment.reset();
                    // startWithMoveTo is true, and a false return, such as for an empty span,
                    // skips drawing.
                    if (this.measure.getSegment(max, min, segment, true)) {
                        canvas.drawPath(segment, paint);
                    }
                }
                // The loop stops early if the path has fewer contours than recorded lengths.
                if (!this.measure.nextContour()) {
                    return;
                }
            }
        }
    }

    public final void updateTangent(float fraction) {
        float[] position = this.position;
        // Both outputs are zeroed first, so callers read zeros after any early return.
        position[0] = 0.0f;
        position[1] = 0.0f;
        float[] tangent = this.tangent;
        tangent[0] = 0.0f;
        tangent[1] = 0.0f;
        if (hasLength()) {
            LengthList lengths = this.segmentLengths;
            // Find the contour that holds the given fraction of the total length.
            int segmentIndex = -1;
            if (lengths.count != 0 && !(lengths.total <= 0.0f)) {
                // With lengths [30, 70] and fraction 0.5, the target is 50. The sum goes 30 then
                // 100, so index 1 is chosen. If rounding makes the loop run off the end, the last
                // contour is used.
                float target = UtilityHelpers.clamp01(fraction) * lengths.total;
                int count = lengths.count;
                float sum = 0.0f;
                int index = 0;
                while (true) {
                    if (index >= count) {
                        segmentIndex = lengths.count - 1;
                        break;
                    }
                    sum += ((float[]) lengths.values)[index];
                    if (target <= sum) {
                        segmentIndex = index;
                        break;
                    }
                    index++;
                }
            }
            if (segmentIndex >= 0) {
                Path path = this.path;
                this.measure.setPath(path, false);
                // The measure is advanced to the chosen contour, and the method stops if the path
                // has fewer contours.
                for (int skipped = 0; skipped < segmentIndex; skipped++) {
                    if (!this.measure.nextContour()) {
                        return;
                    }
                }
                float distance = 0.0f;
                if (segmentIndex >= 0 && segmentIndex < lengths.count && !(lengths.total <= 0.0f)) {
                    // The local distance is the target minus the contour's start, clamped to [0,
                    // contour length]. In the example above it is 50 - 30 = 20.
                    distance = Math.max(0.0f, Math.min(((float[]) lengths.values)[segmentIndex], (UtilityHelpers.clamp01(fraction) * lengths.total) - lengths.startOf(segmentIndex)));
                }
                this.measure.getPosTan(distance, position, tangent);
            }
        }
    }

    public final void setShape(OutlinePathGeometry newShape) {
        // Equality is checked before this.shape is overwritten.
        boolean unchanged = Comparisons.areEqual(this.shape, newShape);
        this.shape = newShape;
        LengthList lengths = this.segmentLengths;
        if (newShape == null || !newShape.isValid()) {
            this.shapeHash = Integer.MIN_VALUE;
            lengths.count = 0;
            lengths.total = 0.0f;
            return;
        }
        // The path is rebuilt for a different shape, or for the same shape after its changeCount
        // moved.
        if (!unchanged || this.shapeHash != newShape.changeCount) {
            this.shapeHash = newShape.changeCount;
            Path path = this.path;
            path.reset();
            // The cached points are replayed, and each flagged index starts a new contour with
            // moveTo.
            if (newShape.cache.dirty) {
                int pointCount = newShape.cache.size;
                for (int index = 0; index < pointCount; index++) {
                    if (newShape.isCachedFlag(index)) {
                        path.moveTo(newShape.getCachedX(index), newShape.getCachedY(index));
                    } else {
                        path.lineTo(newShape.getCachedX(index), newShape.getCachedY(index));
                    }
                }
            } else if (newShape.shapeType == ShapeType.CAPSULE) {
                // The capsule runs from the cached start along the bottom edge and around the
                // right end, from 90 to -90 degrees. It then runs along the top, around the left
                // end from 270 to 90 degrees, and on to the cached end.
                float radius = newShape.radius;
                path.moveTo(newShape.cachedStartX, newShape.cachedStartY);
                path.lineTo((newShape.width - radius) * newShape.scale + newShape.offsetX, (newShape.boundsHeight * newShape.scale) + newShape.offsetY);
                RectF rect = this.bounds;
                rect.set(((newShape.width - (radius * 2.0f)) * newShape.scale) + newShape.offsetX, (newShape.scale * 0.0f) + newShape.offsetY, (newShape.width * newShape.scale) + newShape.offsetX, (newShape.boundsHeight * newShape.scale) + newShape.offsetY);
                path.arcTo(rect, 90.0f, -180.0f, false);
                path.lineTo((newShape.endRadius * newShape.scale) + newShape.offsetX, (newShape.scale * 0.0f) + newShape.offsetY);
                // When the shape is not nearly closed, the moveTo leaves a gap between endRadius
                // and startRadius on the top edge.
                if (!newShape.isNearlyClosed()) {
                    path.moveTo((newShape.startRadius * newShape.scale) + newShape.offsetX, (newShape.scale * 0.0f) + newShape.offsetY);
                }
                path.lineTo((newShape.scale * radius) + newShape.offsetX, (newShape.scale * 0.0f) + newShape.offsetY);
                rect.set((newShape.scale * 0.0f) + newShape.offsetX, (newShape.scale * 0.0f) + newShape.offsetY, (newShape.scale * (radius * 2.0f)) + newShape.offsetX, (newShape.boundsHeight * newShape.scale) + newShape.offsetY);
                path.arcTo(rect, 270.0f, -180.0f, false);
                path.lineTo(newShape.cachedEndX, newShape.cachedEndY);
            } else if (newShape.shapeType == ShapeType.CIRCULAR) {
                // originX and originY act as left and top here, and width and height as right and
                // bottom.
                this.bounds.set(newShape.originX, newShape.originY, newShape.width, newShape.height);
                float firstArcStart = 90.0f - newShape.bottomStartCorner;
                path.moveTo(newShape.cachedStartX, newShape.cachedStartY);
                // Each arc is added only when its sweep angle is positive.
                if (newShape.startAngle > 0.0f) {
                    path.arcTo(this.bounds, firstArcStart, -newShape.startAngle, false);
                }
                float secondArcStart = 270.0f - newShape.topStartCorner;
                float radians = (float) Math.toRadians(secondArcStart);
                // When the shape is not nearly closed, the path jumps to the ellipse point at
                // secondArcStart, which leaves a gap between the two arcs.
                if (!newShape.isNearlyClosed()) {
                    double angle = radians;
                    path.moveTo((((float) Math.cos(angle)) * (newShape.boundsWidth * 0.5f)) + newShape.centerX, (((float) Math.sin(angle)) * (newShape.boundsHeight * 0.5f)) + newShape.centerY);
                }
                if (newShape.endAngle > 0.0f) {
                    path.arcTo(this.bounds, secondArcStart, -newShape.endAngle, false);
                }
            }
            this.measure.setPath(path, false);
            lengths.count = 0;
            lengths.total = 0.0f;
            // The do-while records at least one entry, 0 for an empty path. There is one entry per
            // contour, in the order that drawSegments and updateTangent walk them.
            do {
                lengths.add(this.measure.getLength());
            } while (this.measure.nextContour());
        }
    }
}
