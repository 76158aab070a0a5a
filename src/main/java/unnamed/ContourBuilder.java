/*
 * Builds a closed outline that blends a shape toward a rounded base rectangle as one progress
 * value rises. buildOutline clears every derived field and checks its inputs. It then pulls a
 * working copy's corners or capsule radii toward their targets. Next it samples that copy into two
 * mirrored 65-point halves, each point lerped toward a base contour, and keeps those base points.
 * When the input's cache is dirty and the morph is not complete, setOutlinePoint fills a
 * variable-length outline against the base points instead. A padded bounding box then sets
 * isValid.
 */
package unnamed;

/**
 * Builds a closed contour of 130 points that morphs from a OutlinePathGeometry outline toward a rounded
 * base rectangle. The contour has two halves of 65 points each. outputPoints and outputFlags point
 * either at pathPoints/anchorFlags or at the variable-length outline arrays.
 */
public final class ContourBuilder {
    /**
     * Interleaved x,y pairs for the 130 fixed contour points: index 2p holds the x of point p and
     * 2p+1 holds its y.
     */
    public final float[] pathPoints = new float[260];
    /**
     * Target contour with one x,y pair per point. buildOutline fills it before any setOutlinePoint
     * call reads it, and its second 65 points mirror the first.
     */
    public final float[] basePoints = new float[260];
    /**
     * Marks the point that starts each half. Index 0 is never cleared; index 65 is set again on
     * each build and cleared once the contour is fully morphed.
     */
    public final boolean[] anchorFlags = new boolean[130];
    /**
     * Replaced only when the needed point count changes, so a build with the same count reuses and
     * overwrites these arrays.
     */
    public float[] outlinePoints = new float[0];
    public boolean[] outlineFlags = new boolean[0];
    public float[] outputPoints = this.pathPoints;
    public boolean[] outputFlags = this.anchorFlags;
    public boolean isValid;
    public float baseLeft;
    public float baseTop;
    public float baseWidth;
    public float baseHeight;
    public float left;
    public float top;
    public float width;
    public float height;
    public float borderWidth;
    public float morphStart;
    public float rectBlend;
    /**
     * Center point, lerped from the midpoint of the source's split ends toward the base
     * rectangle's center x and a y half a border below its top, as the outline morphs.
     */
    public final float[] offsetVec = new float[2];
    public float minX;
    public float minY;
    public float maxX;
    public float maxY;
    /**
     * Working copy of the input shape, reconfigured on every build with its radii pulled toward
     * their targets. When its own cache is dirty, that cache is sampled instead of the shape.
     */
    public final OutlinePathGeometry shapeSource = new OutlinePathGeometry();
    public float morphFactor;
    public float cornerBlend;
    public float cornerRadius;
    public float innerWidth;
    public float innerHeight;
    public float cornerRadiusX;
    public float cornerRadiusY;
    public boolean isCapsule;
    public boolean isFullyMorphed;

    /**
     * Points 0 and 65 begin the two halves of the fixed contour.
     */
    public ContourBuilder() {
        this.anchorFlags[0] = true;
        this.anchorFlags[65] = true;
    }

    // Blends a shape outline point toward the base contour point found at position t (0..128).
    public final void setOutlinePoint(int index, float baseX, float baseY, float t, float blend, boolean isCorner) {
        float clamped = Math.max(0.0f, Math.min(128.0f, t));
        int idx = (int) clamped;
        int next = idx + 1;
        int last = Math.min(128, next);
        int startIdx = idx < 65 ? idx : next;
        int endIdx = last >= 65 ? last + 1 : last;
        int offsetStart = startIdx << 1;
        int offsetEnd = endIdx << 1;
        float[] arr = this.basePoints;
        float interpX = UtilityHelpers.lerp(arr[offsetStart], arr[offsetEnd], clamped - idx);
        float interpY = UtilityHelpers.lerp(arr[offsetStart + 1], arr[offsetEnd + 1], clamped - idx);
        float[] dst = this.outlinePoints;
        int offset = index << 1;
        dst[offset] = UtilityHelpers.lerp(baseX, interpX, blend);
        dst[offset + 1] = UtilityHelpers.lerp(baseY, interpY, blend);
        this.outlineFlags[index] = isCorner;
    }

    /**
     * Derived fields are cleared first. A call that returns early therefore leaves isValid false
     * and the outputs pointing at pathPoints and anchorFlags, whose contents remain from the
     * previous build. scaleX and scaleY with originX and originY map shape units into output
     * space.
     */
    public final void buildOutline(OutlinePathGeometry shape, float originX, float originY, float scaleX, float scaleY, float rectLeft, float rectTop, float rectWidth, float rectHeight, float morphProgress) {
        OutlinePathGeometry source = this.shapeSource;
        LayoutCache sourceCache = source.cache;
        this.outputPoints = this.pathPoints;
        boolean[] nextFlags = this.anchorFlags;
        this.outputFlags = nextFlags;
        nextFlags[65] = true;
        this.baseLeft = 0.0f;
        this.baseTop = 0.0f;
        this.baseWidth = 0.0f;
        this.baseHeight = 0.0f;
        this.left = 0.0f;
        this.top = 0.0f;
        this.width = 0.0f;
        this.height = 0.0f;
        this.borderWidth = 0.0f;
        this.rectBlend = 0.0f;
        this.morphStart = 0.0f;
        this.cornerBlend = 0.0f;
        this.morphFactor = 0.0f;
        this.cornerRadius = 0.0f;
        this.innerWidth = 0.0f;
        this.innerHeight = 0.0f;
        this.cornerRadiusX = 0.0f;
        this.cornerRadiusY = 0.0f;
        this.minX = 0.0f;
        this.minY = 0.0f;
        this.maxX = 0.0f;
        this.maxY = 0.0f;
        this.isValid = false;
        boolean fullyMorphed = false;
        this.isCapsule = false;
        this.isFullyMorphed = false;
        if (shape == null) {
            return;
        }
        LayoutCache cache = shape.cache;
        // Any non-finite position or progress, or any size that fails LayerUtils.isValidSize,
        // aborts before a single point is written.
        if (!shape.isValid() || !Float.isFinite(originX) || !Float.isFinite(originY) || !LayerUtils.isValidSize(scaleX) || !LayerUtils.isValidSize(scaleY) || !Float.isFinite(rectLeft) || !Float.isFinite(rectTop) || !LayerUtils.isValidSize(rectWidth) || !LayerUtils.isValidSize(rectHeight) || !Float.isFinite(morphProgress)) {
            return;
        }
        float clampedProgress = UtilityHelpers.clamp01(morphProgress);
        if (shape.shapeType == ShapeType.CAPSULE) {
            this.isCapsule = true;
        }
        // The smoothStep input here reaches 1 at progress 0.08, so the shape radii finish moving
        // before the outline morph starts at 0.16.
        float progressToNormal = UtilityHelpers.smoothStep(UtilityHelpers.clamp01(clampedProgress) / 0.08f);
        if (this.isCapsule) {
            // For a capsule, each radius parameter lerps toward half the bounds height, or toward
            // the bounds width minus that half.
            float radius = shape.boundsHeight / 2.0f;
            source.setCapsule(shape.boundsWidth, shape.boundsHeight, UtilityHelpers.lerp(shape.startRadius, radius, progressToNormal), UtilityHelpers.lerp(shape.endRadius, shape.boundsWidth - radius, progressToNormal), UtilityHelpers.lerp(shape.sideRadius, radius, progressToNormal), UtilityHelpers.lerp(shape.bottomEndSize, shape.boundsWidth - radius, progressToNormal), shape.rotation, shape.offsetX, shape.offsetY, shape.scale);
        } else {
            Style type = shape.cornerType;
            float boundsWidth = shape.originX;
            float originXCopy = shape.originY;
            float widthCopy = shape.width;
            float heightCopy = shape.height;
            float progressToRadius = shape.topStartCorner;
            // Each corner lerps toward the larger of itself and 75, so a corner already at or
            // above 75 stays as it is.
            source.setCircular(type, boundsWidth, originXCopy, widthCopy, heightCopy, UtilityHelpers.lerp(progressToRadius, Math.max(75.0f, progressToRadius), progressToNormal), UtilityHelpers.lerp(shape.topEndCorner, Math.max(75.0f, shape.topEndCorner), progressToNormal), UtilityHelpers.lerp(shape.bottomEndCorner, Math.max(75.0f, shape.bottomEndCorner), progressToNormal), UtilityHelpers.lerp(shape.bottomStartCorner, Math.max(75.0f, shape.bottomStartCorner), progressToNormal), shape.rotation);
        }
        // The input runs from 0 at progress 0.16 to 1 at 0.65; for example, progress 0.405 gives
        // 0.5 before smoothing.
        float morphOutline = UtilityHelpers.smoothStep((UtilityHelpers.clamp01(clampedProgress) - 0.16f) / 0.48999998f);
        // A dirty input cache overwrites the working copy. If the result is not valid, the plain
        // shape is copied in instead.
        if (cache.dirty) {
            cache.copyTo(source);
            if (!source.isValid()) {
                source.copyFrom(shape);
            }
        }
        if (morphOutline >= 1.0f) {
            fullyMorphed = true;
        }
        this.isFullyMorphed = fullyMorphed;
        this.baseLeft = rectLeft;
        this.baseTop = rectTop;
        this.baseWidth = rectWidth;
        this.baseHeight = rectHeight;
        this.left = rectLeft;
        this.top = rectTop;
        this.width = (rectWidth * 181.3855f) / 198.44f;
        this.height = rectHeight;
        // borderWidth is shape.rotation times the smaller scale factor. Half of it insets the base
        // contour and pads the final bounds.
        this.borderWidth = shape.rotation * Math.min(scaleX, scaleY);
        // cornerBlend's input runs from 0 at progress 0.65 to 1 at 0.85. morphFactor's input
        // reaches 1 once cornerBlend is 0.25, and rectBlend is its complement.
        this.cornerBlend = UtilityHelpers.smoothStep((clampedProgress - 0.65f) / 0.2f);
        this.morphFactor = UtilityHelpers.smoothStep(this.cornerBlend / 0.25f);
        this.rectBlend = 1.0f - this.morphFactor;
        this.morphStart = this.cornerBlend;
        float halfBorder = this.borderWidth;
        float defaultRadius = Math.min(this.width, this.height) / 2.0f;
        // The radius moves from the border width, capped at half the shorter side, up to that half
        // side as cornerBlend goes from 0 to 1.
        this.cornerRadius = UtilityHelpers.lerp(Math.min(halfBorder, defaultRadius), defaultRadius, this.cornerBlend);
        // Example: width 100 and cornerRadius 13 leave innerWidth 74. A radius past half a side
        // clamps that side's inner length to 0.
        this.innerWidth = Math.max(0.0f, this.width - (2.0f * this.cornerRadius));
        this.innerHeight = Math.max(0.0f, this.height - (2.0f * this.cornerRadius));
        // Both corner radii shrink by the smaller fraction of a side that stays straight, so they
        // fall to 0 once cornerRadius reaches half the shorter side.
        float scaleFactor = Math.min(this.innerWidth / this.width, this.innerHeight / this.height);
        this.cornerRadiusX = Math.min(this.width / 2.0f, (rectWidth * 38.0f) / 198.44f) * scaleFactor;
        this.cornerRadiusY = Math.min((float) (this.height / 2.0f), (float) ((rectHeight * 38.0f) / 94.2f)) * scaleFactor;
        // The default split ends come from LayerUtils; a dirty working cache overrides them below.
        float startX = LayerUtils.edgeX(source, false);
        float endX = LayerUtils.edgeX(source, true);
        float startY = LayerUtils.edgeY(source, false);
        float endY = LayerUtils.edgeY(source, true);
        // The start is the last cached point whose segT is at or below the arc length, and the end
        // is the first point beyond it; each falls back to the other when missing. With segT 0,
        // 0.3, 0.6, 0.9 and arc length 0.5, start is 1 and end is 2.
        if (sourceCache.dirty) {
            int foundStart = -1;
            int foundEnd = -1;
            for (int i = 0; i < sourceCache.size; i++) {
                if (sourceCache.segT[i] <= source.getArcLength()) {
                    foundStart = i;
                } else if (foundEnd < 0) {
                    foundEnd = i;
                }
            }
            int actualStart = foundStart >= 0 ? foundStart : foundEnd;
            if (actualStart >= 0) {
                int actualEnd = foundEnd >= 0 ? foundEnd : actualStart;
                startX = source.getCachedX(actualStart);
                startY = source.getCachedY(actualStart);
                endX = source.getCachedX(actualEnd);
                endY = source.getCachedY(actualEnd);
            }
        }
        // Midpoint of the two split ends, mapped into output space.
        float shapeCenterX = ((startX + endX) * 0.5f * scaleX) + originX;
        float shapeCenterX1 = UtilityHelpers.lerp(shapeCenterX, this.left + (this.width / 2.0f), morphOutline);
        float[] centerOffset = this.offsetVec;
        centerOffset[0] = shapeCenterX1;
        centerOffset[1] = UtilityHelpers.lerp(((startY + endY) * 0.5f * scaleY) + originY, this.top + (this.borderWidth / 2.0f), morphOutline);
        // The base contour lies half a border inside the rectangle edges, with the inset capped at
        // half the shorter side.
        float offsetFromCenter = Math.min(this.borderWidth / 2.0f, defaultRadius);
        float insetLeft = (this.left + this.width) - offsetFromCenter;
        float insetRight = this.top + offsetFromCenter;
        float insetBottom = (this.top + this.height) - offsetFromCenter;
        float midX = this.left + (this.width / 2.0f);
        // verticalInset serves as the horizontal radius of the corner arcs and cornerWidth as
        // their vertical radius. Each is capped by half the side and by a fixed share of the base
        // size, then reduced by the inset, never below 0.
        float verticalInset = Math.max(0.0f, Math.min(this.width / 2.0f - offsetFromCenter, rectWidth * 38.0f / 198.44f - offsetFromCenter));
        float cornerWidth = Math.max(0.0f, Math.min(this.height / 2.0f - offsetFromCenter, rectHeight * 38.0f / 94.2f - offsetFromCenter));
        float rightArcCx = insetLeft - verticalInset;
        float centerStraightLength = rightArcCx - midX;
        float leftStraightLength = Math.max(0.0f, insetBottom - insetRight - (2.0f * cornerWidth));
        // A quarter arc's length is estimated as π times the sum of the radii over 4; radii 10 and
        // 10 give about 15.71.
        float rightArcLength = 3.1415927f * (verticalInset + cornerWidth) / 4.0f;
        // Length of one half: bottom straight, two arcs, right straight and top straight.
        float totalPerimeter = (2.0f * rightArcLength) + ((centerStraightLength * 2.0f) + leftStraightLength);
        // First half of the base contour: from the center along the bottom edge, around the right side, back to the center on top.
        for (int p = 0; p < 65; p++) {
            // Points are spaced 1/64 of the half length apart, so point 0 is at the bottom center
            // and point 64 is at the end of the top straight.
            float progress = (float) p / 64.0f;
            float dist = progress * totalPerimeter;
            float px;
            float py;
            if (dist <= centerStraightLength) {
                px = midX + dist;
                py = insetBottom;
            } else if (dist - centerStraightLength <= rightArcLength) {
                // The angle falls from π/2 to 0, moving from the arc's bottom to its right end. A
                // zero-length arc pins the angle at π/2.
                float angle = (1.0f - (rightArcLength > 0.0f ? UtilityHelpers.clamp01((dist - centerStraightLength) / rightArcLength) : 0.0f)) * 1.5707964f;
                px = (float) Math.cos(angle) * verticalInset + rightArcCx;
                py = (float) Math.sin(angle) * cornerWidth + (insetBottom - cornerWidth);
            } else if (dist - centerStraightLength - rightArcLength <= leftStraightLength) {
                float rwDist = (dist - centerStraightLength - rightArcLength);
                px = insetLeft;
                py = insetBottom - cornerWidth - rwDist;
            } else if (dist - centerStraightLength - rightArcLength - leftStraightLength <= rightArcLength) {
                float rwDist = (dist - centerStraightLength - rightArcLength - leftStraightLength);
                // The angle goes from 0 to -π/2, climbing from the right edge up to the top
                // straight.
                float angle = (rightArcLength > 0.0f ? UtilityHelpers.clamp01(rwDist / rightArcLength) : 0.0f) * (-1.5707964f);
                px = (float) Math.cos(angle) * verticalInset + rightArcCx;
                py = (float) Math.sin(angle) * cornerWidth + (insetRight + cornerWidth);
            } else {
                float rwDist = (dist - centerStraightLength - rightArcLength - leftStraightLength - rightArcLength);
                px = rightArcCx - rwDist;
                py = insetRight;
            }
            // The first half samples the working shape from 0 up to its arc length, in proportion
            // to the point's progress.
            float samplePoint = source.getArcLength() * progress;
            float polyX = sourceCache.dirty ? sourceCache.sample(samplePoint, true) : source.getXAt(samplePoint);
            float polyY = sourceCache.dirty ? sourceCache.sample(samplePoint, false) : source.getYAt(samplePoint);
            int offset = p << 1;
            this.basePoints[offset] = px;
            this.basePoints[offset + 1] = py;
            // Each output point lerps from the transformed shape sample toward the base point by
            // morphOutline.
            this.outputPoints[offset] = UtilityHelpers.lerp((polyX * scaleX) + originX, px, morphOutline);
            this.outputPoints[offset + 1] = UtilityHelpers.lerp((polyY * scaleY) + originY, py, morphOutline);
        }
        // Second half mirrors the first across the vertical center line.
        for (int i = 0; i < 65; i++) {
            // Point i+65 mirrors point 64-i across x = left + width/2. The second half therefore
            // runs back from the top around the left side to the bottom center, closing the loop.
            int mirrorSrc = 64 - i << 1;
            int mirrorDst = i + 65 << 1;
            this.basePoints[mirrorDst] = this.left * 2.0f + this.width - this.basePoints[mirrorSrc];
            this.basePoints[mirrorDst + 1] = this.basePoints[mirrorSrc + 1];
            // The second half samples the rest of the path, from the arc length up to pathLength.
            // At i = 0 it takes the split end directly.
            float polySample = source.getArcLength() + (source.pathLength - source.getArcLength()) * (i / 64.0f);
            float polyX = i == 0 ? endX : (sourceCache.dirty ? sourceCache.sample(polySample, true) : source.getXAt(polySample));
            float polyY = i == 0 ? endY : (sourceCache.dirty ? sourceCache.sample(polySample, false) : source.getYAt(polySample));
            this.outputPoints[mirrorDst] = UtilityHelpers.lerp((polyX * scaleX) + originX, this.basePoints[mirrorDst], morphOutline);
            this.outputPoints[mirrorDst + 1] = UtilityHelpers.lerp((polyY * scaleY) + originY, this.basePoints[mirrorDst + 1], morphOutline);
        }
        // Once fully morphed, the base points are copied verbatim and point 65 no longer marks a
        // new half.
        if (this.isFullyMorphed) {
            System.arraycopy(this.basePoints, 0, this.pathPoints, 0, this.basePoints.length);
            this.anchorFlags[65] = false;
        } else if (cache.dirty) {
            // splitStraight is the cumulative length at the first cached point past the arc
            // length, or the full cached length if no point is past it.
            int straightCount = sourceCache.size;
            float splitStraight = source.cachedLength;
            int straightIdx = 0;
            while (true) {
                if (straightIdx >= straightCount) break;
                if (sourceCache.segT[straightIdx] > source.getArcLength()) {
                    splitStraight = sourceCache.lengths[straightIdx];
                    break;
                }
                straightIdx++;
            }
            // The path counts as closed when the split sits at either end. Positions are then
            // spread over the whole length instead of over two halves.
            boolean isClosed = splitStraight <= 0.0f || source.cachedLength - splitStraight <= 0.0f;
            // Count the extra points inserted along unflagged segments while morphing.
            int segmentIdx = 1;
            int outlineCount = straightCount;
            // The count starts at one point per cached point. This pass and the fill pass below
            // must walk sample positions 1 to 127 identically, because the fill writes exactly
            // outlineCount points.
            if (morphOutline > 0.0f) {
                for (int k = 1; k < straightCount; k++) {
                    if (!source.isCachedFlag(k)) {
                        float start = sourceCache.lengths[k - 1];
                        float end = sourceCache.lengths[k];
                        while (segmentIdx < 128 && LayerUtils.sampleDistance(segmentIdx, splitStraight, source.cachedLength, isClosed) <= start) {
                            segmentIdx++;
                        }
                        while (segmentIdx < 128 && LayerUtils.sampleDistance(segmentIdx, splitStraight, source.cachedLength, isClosed) < end) {
                            outlineCount++;
                            segmentIdx++;
                        }
                    }
                }
            }
            // When the size is unchanged, the previous arrays are kept and every entry is
            // overwritten by the fill pass.
            if (this.outlinePoints.length != outlineCount << 1) {
                this.outlinePoints = new float[outlineCount << 1];
                this.outlineFlags = new boolean[outlineCount];
            }
            int polyIdx = 1;
            int pointIdx = 0;
            for (int arcIdx = 0; arcIdx < straightCount; arcIdx++) {
                float arcSample = sourceCache.lengths[arcIdx];
                // Before each unflagged cached point, a point is inserted at every sample position
                // strictly inside the segment from the previous point. Each is interpolated along
                // that segment and blended toward the base point at that position.
                if (morphOutline > 0.0f && arcIdx > 0 && !source.isCachedFlag(arcIdx)) {
                    int prevIdx = arcIdx - 1;
                    float prevSample = sourceCache.lengths[prevIdx];
                    while (polyIdx < 128 && LayerUtils.sampleDistance(polyIdx, splitStraight, source.cachedLength, isClosed) <= prevSample) {
                        polyIdx++;
                    }
                    while (polyIdx < 128 && LayerUtils.sampleDistance(polyIdx, splitStraight, source.cachedLength, isClosed) < arcSample) {
                        float t = (LayerUtils.sampleDistance(polyIdx, splitStraight, source.cachedLength, isClosed) - prevSample) / (arcSample - prevSample);
                        float pointX = UtilityHelpers.lerp(source.getCachedX(prevIdx), source.getCachedX(arcIdx), t);
                        float pointY = UtilityHelpers.lerp(source.getCachedY(prevIdx), source.getCachedY(arcIdx), t);
                        setOutlinePoint(pointIdx, (pointX * scaleX) + originX, (pointY * scaleY) + originY, polyIdx, morphOutline, false);
                        polyIdx++;
                        pointIdx++;
                    }
                }
                // Maps the cached length to the range 0 to 2. A closed path scales the whole
                // length; an open path maps lengths up to the split onto 0 to 1 and the rest onto
                // 1 to 2. With cachedLength 200, split 80 and length 140, the value is 1.5 and the
                // position is 96.
                float pointAngle = isClosed ? ((arcSample / source.cachedLength) * 2.0f) : (arcSample <= splitStraight ? (arcSample / splitStraight) : (1.0f + ((arcSample - splitStraight) / (source.cachedLength - splitStraight))));
                float pointAngleDeg = pointAngle * 64.0f;
                // Cached points keep their own flag, while inserted points are always unflagged.
                setOutlinePoint(pointIdx, (source.getCachedX(arcIdx) * scaleX) + originX, (source.getCachedY(arcIdx) * scaleY) + originY, pointAngleDeg, morphOutline, source.isCachedFlag(arcIdx));
                pointIdx++;
            }
            this.outputPoints = this.outlinePoints;
            this.outputFlags = this.outlineFlags;
        }
        // The bounds start from the first point, so outputPoints must hold at least one point.
        this.minX = this.outputPoints[0];
        this.maxX = this.outputPoints[0];
        this.minY = this.outputPoints[1];
        this.maxY = this.outputPoints[1];
        for (int i = 2; i < this.outputPoints.length; i += 2) {
            this.minX = Math.min(this.minX, this.outputPoints[i]);
            this.maxX = Math.max(this.maxX, this.outputPoints[i]);
            this.minY = Math.min(this.minY, this.outputPoints[i + 1]);
            this.maxY = Math.max(this.maxY, this.outputPoints[i + 1]);
        }
        // Each side is padded by half the border width. While cornerBlend is positive, the base
        // rectangle is also included.
        float halfBorderWidth = this.borderWidth / 2.0f;
        this.minX -= halfBorderWidth;
        this.maxX += halfBorderWidth;
        this.minY -= halfBorderWidth;
        this.maxY += halfBorderWidth;
        if (this.cornerBlend > 0.0f) {
            this.minX = Math.min(this.minX, this.baseLeft);
            this.minY = Math.min(this.minY, this.baseTop);
            this.maxX = Math.max(this.maxX, this.baseLeft + this.baseWidth);
            this.maxY = Math.max(this.maxY, this.baseTop + this.baseHeight);
        }
        // The bounds must be finite with positive width and height; NaN or a collapsed box leaves
        // isValid false.
        this.isValid = Float.isFinite(this.minX) && Float.isFinite(this.minY) && Float.isFinite(this.maxX) && Float.isFinite(this.maxY) && this.maxX > this.minX && this.maxY > this.minY;
    }

}
