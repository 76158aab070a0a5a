/*
 * Describes an outline path of one of two kinds, a circular one built from two arcs in a box or a
 * capsule of straight edges and semicircular caps, and maps a distance along it to x and y.
 * setCircular and setCapsule validate and store the geometry, compute the total path length and
 * the cached endpoints, and do nothing when the inputs match the current state. resetTo marks the
 * path INVALID, and isValid checks the type and that the cached length and endpoints are finite.
 * LayoutCache holds a sampled point list; when its dirty flag is set, recomputeCache takes length
 * and endpoints from those samples instead of the formulas.
 */
package unnamed;

public final class OutlinePathGeometry {
    /**
     * Sampled point arrays consulted by recomputeCache and the getCached accessors; the setters
     * clear its dirty flag so the analytic formulas take over.
     */
    public final LayoutCache cache;
    public Style cornerType;
    public float offsetX;
    public float offsetY;
    public float scale;
    public float rotation;
    public float originX;
    public float originY;
    /**
     * In circular mode width and height are the right and bottom coordinates of the box, not its
     * extents, which are width minus originX and height minus originY.
     */
    public float width;
    public float height;
    public float centerX;
    public float centerY;
    public float radius;
    public float startAngle;
    public float endAngle;
    public float arcLength;
    public float boundsWidth;
    public float boundsHeight;
    public float midCornerSize;
    public float topStartCorner;
    public float topEndCorner;
    public float bottomEndCorner;
    public float bottomStartCorner;
    public float startRadius;
    public float endRadius;
    public float sideRadius;
    public float bottomEndSize;
    public float cachedLength;
    public float cachedStartX;
    public float cachedStartY;
    public float cachedEndX;
    public float cachedEndY;
    /**
     * Incremented on every reset, successful set and recompute, so observers can notice any
     * change.
     */
    public int changeCount;
    /**
     * INVALID until a setter succeeds; every position and length method branches on this.
     */
    public ShapeType shapeType = ShapeType.INVALID;
    /**
     * Counts only successful geometry changes, unlike changeCount.
     */
    public int shapeCount;
    /**
     * Total length of the current path, already multiplied by scale in capsule mode, and the upper
     * clamp for getXAt and getYAt.
     */
    public float pathLength;

    /**
     * Starts with empty cache arrays, lastIndex -1, style LAYERED, unit scale and an INVALID
     * shape, so isValid is false until a setter succeeds.
     */
    public OutlinePathGeometry() {
        LayoutCache cache = new LayoutCache();
        cache.ptX = new float[0];
        cache.ptY = new float[0];
        cache.lengths = new float[0];
        cache.segAngles = new float[0];
        cache.segFlags = new boolean[0];
        cache.segT = new float[0];
        cache.segX = new float[0];
        cache.segY = new float[0];
        cache.lastIndex = -1;
        this.cache = cache;
        this.cornerType = Style.LAYERED;
        this.scale = 1.0f;
    }

    /**
     * Capsule top edge from x = bottomEndSize to the end cap at width minus radius. For width 100,
     * height 40 (radius 20) and bottomEndSize 20 this is 60, and it never goes below 0.
     */
    public final float getTopEdgeLength() {
        return Math.max(0.0f, this.width - this.radius - this.bottomEndSize);
    }

    /**
     * Capsule bottom edge from the end cap back to x = endRadius, clamped to 0 like the top edge.
     */
    public final float getBottomEdgeLength() {
        return Math.max(0.0f, this.width - this.radius - this.endRadius);
    }

    /**
     * Converts a distance on the circular path to an angle in radians. Distances within the first
     * arc start at 90° minus bottomStartCorner and sweep clockwise by distance/radius; later ones
     * start at 270° minus topStartCorner. Distance 0 with no corner gives 90°, the bottom centre
     * of the box in screen coordinates.
     */
    public final float getAngleForDistance(float distance) {
        float arcLength = this.arcLength;
        return (arcLength > 0.0f && distance <= arcLength)
                ? (float) Math.toRadians(90.0f - this.bottomStartCorner - (float) Math.toDegrees(distance / this.radius))
                : (float) Math.toRadians(270.0f - this.topStartCorner - (float) Math.toDegrees((distance - arcLength) / this.radius));
    }

    /**
     * Treats a circular path as nearly closed when the two top corner values together are at most
     * 1e-4, and a capsule when endRadius exceeds startRadius by at most 1e-4.
     */
    public final boolean isNearlyClosed() {
        ShapeType shapeType = this.shapeType;
        return (shapeType == ShapeType.CIRCULAR && this.topStartCorner + this.topEndCorner <= 1.0E-4f)
                || (shapeType == ShapeType.CAPSULE && this.endRadius - this.startRadius <= 1.0E-4f);
    }

    /**
     * Reads a sampled point straight from the cache; index must be within the cache arrays.
     */
    public final float getCachedX(int index) {
        return this.cache.ptX[index];
    }

    public final float getCachedY(int index) {
        return this.cache.ptY[index];
    }

    public final boolean isCachedFlag(int index) {
        return this.cache.segFlags[index];
    }

    /**
     * Rebuilds this geometry from other by passing its stored values back through setCapsule or
     * setCircular, then calls copyTo on other's cache with this instance. A null other resets to
     * this instance's own style; an invalid other resets to other's style.
     */
    public final void copyFrom(OutlinePathGeometry other) {
        OutlinePathGeometry resetSource;
        if (other != null) {
            LayoutCache layoutCache = other.cache;
            if (other.isValid()) {
                if (other.shapeType == ShapeType.CAPSULE) {
                    setCapsule(other.boundsWidth,
                            other.boundsHeight,
                            other.startRadius,
                            other.endRadius,
                            other.sideRadius,
                            other.bottomEndSize,
                            other.rotation,
                            other.offsetX,
                            other.offsetY,
                            other.scale);
                    layoutCache.copyTo(this);
                    return;
                }
                setCircular(other.cornerType,
                        other.originX,
                        other.originY,
                        other.width,
                        other.height,
                        other.topStartCorner,
                        other.topEndCorner,
                        other.bottomEndCorner,
                        other.bottomStartCorner,
                        other.rotation);
                layoutCache.copyTo(this);
                return;
            }
            resetSource = other;
        } else {
            resetSource = this;
        }

        resetTo(resetSource.cornerType);
    }

    /**
     * Circular paths report only the first arc; capsules report top edge, end cap and bottom edge
     * together, times scale; an invalid path gives 0.
     */
    public final float getArcLength() {
        ShapeType shapeType = this.shapeType;
        if (shapeType == ShapeType.CIRCULAR) {
            return this.arcLength;
        }
        if (shapeType == ShapeType.CAPSULE) {
            return (getTopEdgeLength() + arcLength + getBottomEdgeLength()) * this.scale;
        }
        return 0f;
    }

    /**
     * Marks the path invalid and zeroes cached length and endpoints; other geometry fields keep
     * their old values and pathLength is not cleared.
     */
    public final void resetTo(Style style) {
        this.shapeType = ShapeType.INVALID;
        this.cornerType = style;
        this.cachedLength = 0f;
        this.cachedStartX = 0f;
        this.cachedStartY = 0f;
        this.cachedEndX = 0f;
        this.cachedEndY = 0f;
        this.changeCount++;
    }

    /**
     * Returns the x coordinate at a distance along the path, clamped to [0, pathLength]; an
     * invalid path gives 0. A circular path places the angle from getAngleForDistance on an
     * ellipse with half the box extents, around the box centre.
     */
    public final float getXAt(float distance) {
        float clampedDistance = EasingUtil.clampValue(distance, 0.0f, this.pathLength);
        ShapeType shapeType = this.shapeType;
        float xOnCircle = 0f;
        if (shapeType == ShapeType.CIRCULAR) {
            float angle = getAngleForDistance(clampedDistance);
            xOnCircle = centerX + (float) Math.cos(angle) * (boundsWidth * 0.5f);
        } else if (shapeType == ShapeType.CAPSULE) {
            // Capsule distances are divided by scale first because pathLength includes scale while
            // the segment lengths do not.
            float adjustedDistance = clampedDistance / scale;
            float topEdgeLength = getTopEdgeLength();
            if (adjustedDistance <= topEdgeLength) {
                // Top edge: x runs linearly from bottomEndSize to width minus radius.
                float startX = bottomEndSize;
                float endX = width - radius;
                xOnCircle = startX + (endX - startX) * EasingUtil.safeRatio(adjustedDistance, topEdgeLength);
            } else {
                float remaining = adjustedDistance - topEdgeLength;
                if (remaining <= arcLength) {
                    // End cap: angle starts at 90° and decreases, around centre (width − radius,
                    // radius). After half a turn, πr, it reaches −90°, the bottom of the cap.
                    float angle = 90f - (float) Math.toDegrees(remaining / radius);
                    float capEnd = this.width - this.radius;
                    float radians = (float) Math.toRadians(angle);
                    xOnCircle = capEnd + radius * (float) Math.cos(radians);
                } else {
                    float bottomRemaining = remaining - arcLength;
                    float bottomEdgeLength = getBottomEdgeLength();
                    if (bottomRemaining <= bottomEdgeLength) {
                        // Bottom edge: x runs from width minus radius back to endRadius.
                        float capStart = this.width - this.radius;
                        float targetX = endRadius;
                        xOnCircle = capStart + (targetX - capStart) * EasingUtil.safeRatio(bottomRemaining, bottomEdgeLength);
                    } else {
                        float startRemaining = bottomRemaining - bottomEdgeLength;
                        // Straight run from startRadius to radius, whose length is how far
                        // startRadius exceeds radius, or 0.
                        float endCaps = Math.max(0f, startRadius - this.radius);
                        if (startRemaining <= endCaps) {
                            float targetX = radius;
                            float startX = startRadius;
                            xOnCircle = startX + (targetX - startX) * EasingUtil.safeRatio(startRemaining, endCaps);
                        } else {
                            float elapsedLength = startRemaining - endCaps;
                            if (elapsedLength <= arcLength) {
                                // Start cap around (radius, radius), from 270° down to 90°, so it
                                // rises from y = 0 back to y = boundsHeight.
                                float angle = 270f - (float) Math.toDegrees(elapsedLength / radius);
                                float capStart = this.radius;
                                float radians = (float) Math.toRadians(angle);
                                xOnCircle = capStart + capStart * (float) Math.cos(radians);
                            } else {
                                // Final top run from x = radius out to sideRadius, which is where
                                // cachedEndX is placed.
                                float endStart = radius;
                                float endCaps2 = Math.max(0f, sideRadius - endStart);
                                float endTarget = sideRadius;
                                xOnCircle = endStart + (endTarget - endStart) * EasingUtil.safeRatio(elapsedLength - arcLength, endCaps2);
                            }
                        }
                    }
                }
            }
            // Scale and offset apply only to capsule coordinates; circular coordinates are already
            // in box space.
            xOnCircle = xOnCircle * scale + offsetX;
        }
        return xOnCircle;
    }

    /**
     * Mirrors getXAt for the y coordinate over the same segments; straight top segments sit at
     * boundsHeight and straight bottom segments keep the initial 0.
     */
    public final float getYAt(float distance) {
        float clampedDistance = EasingUtil.clampValue(distance, 0.0f, this.pathLength);
        ShapeType shapeType = this.shapeType;
        float yOnCircle = 0f;
        if (shapeType == ShapeType.CIRCULAR) {
            float angle = getAngleForDistance(clampedDistance);
            yOnCircle = centerY + (float) Math.sin(angle) * (boundsHeight * 0.5f);
        } else if (shapeType == ShapeType.CAPSULE) {
            float adjustedDistance = clampedDistance / scale;
            float topEdgeLength = getTopEdgeLength();
            if (adjustedDistance <= topEdgeLength) {
                yOnCircle = boundsHeight;
            } else {
                float remaining = adjustedDistance - topEdgeLength;
                if (remaining <= arcLength) {
                    float angle = 90f - (float) Math.toDegrees(remaining / radius);
                    float capAxis = this.radius;
                    float radians = (float) Math.toRadians(angle);
                    yOnCircle = capAxis + capAxis * (float) Math.sin(radians);
                } else {
                    // The bottom edge and the start cap run along y = 0
                    float bottomRemaining = remaining - arcLength;
                    float bottomEdgeLength = getBottomEdgeLength();
                    if (!(bottomRemaining <= bottomEdgeLength)) {
                        float startRemaining = bottomRemaining - bottomEdgeLength;
                        float startCap = Math.max(0f, startRadius - this.radius);
                        if (!(startRemaining <= startCap)) {
                            float elapsedLength = startRemaining - startCap;
                            if (elapsedLength <= arcLength) {
                                float angle = 270f - (float) Math.toDegrees(elapsedLength / radius);
                                float capAxis = this.radius;
                                float radians = (float) Math.toRadians(angle);
                                yOnCircle = capAxis + capAxis * (float) Math.sin(radians);
                            } else {
                                yOnCircle = boundsHeight;
                            }
                        }
                    }
                }
            }
            yOnCircle = yOnCircle * scale + offsetY;
        }
        return yOnCircle;
    }


    /**
     * Configures a capsule of the given width and height, with radius half the height and every
     * length clamped to a valid range. Non-finite or non-positive width or height resets to the
     * CAPSULE style instead.
     */
    public final void setCapsule(float newBoundsWidth, float newBoundsHeight, float newStartRadius, float newEndRadius, float newSideRadius, float newBottomEndSize, float newRotation, float newOffsetX, float newOffsetY, float newScale) {
        if (Float.isFinite(newBoundsWidth) && Float.isFinite(newBoundsHeight) && newBoundsWidth > 0f && newBoundsHeight > 0f) {
            float halfHeight = newBoundsHeight / 2.0f;
            // Lengths are clamped to [min(h/2, w/2), max(w − h/2, w/2)]. For w = 100 and h = 40
            // that is [20, 80].
            float minRadius = Math.min(halfHeight, newBoundsWidth / 2.0f);
            float maxRadius = Math.max(newBoundsWidth - halfHeight, newBoundsWidth / 2.0f);
            float newStartRadius2 = EasingUtil.clampValue(newStartRadius, minRadius, maxRadius);
            float newEndRadius2 = EasingUtil.clampValue(newEndRadius, minRadius, maxRadius);
            float newSideRadius2 = EasingUtil.clampValue(newSideRadius, minRadius, maxRadius);
            float newBottomEndSize2 = EasingUtil.clampValue(newBottomEndSize, minRadius, maxRadius);
            // An inverted pair is collapsed to its midpoint, so startRadius never exceeds
            // endRadius and sideRadius never exceeds bottomEndSize. For example 70 and 50 both
            // become 60.
            if (newStartRadius2 > newEndRadius2) {
                float middleRadius = (newStartRadius2 + newEndRadius2) / 2.0f;
                newStartRadius2 = middleRadius;
                newEndRadius2 = middleRadius;
            }
            if (newSideRadius2 > newBottomEndSize2) {
                float middleRadius2 = (newSideRadius2 + newBottomEndSize2) / 2.0f;
                newSideRadius2 = middleRadius2;
                newBottomEndSize2 = middleRadius2;
            }
            // Skips all work, including the counters, when every stored value already matches the
            // normalized inputs. Float.compare is used so NaN and signed zeros compare
            // consistently.
            if (!(this.shapeType == ShapeType.CAPSULE
                    && Float.compare(this.boundsWidth, newBoundsWidth) == 0
                    && Float.compare(this.boundsHeight, newBoundsHeight) == 0
                    && Float.compare(this.rotation, EasingUtil.normalizeAngle(newRotation)) == 0
                    && Float.compare(this.offsetX, Float.isFinite(newOffsetX) ? newOffsetX : 0f) == 0
                    && Float.compare(this.offsetY, Float.isFinite(newOffsetY) ? newOffsetY : 0f) == 0
                    && Float.compare(this.scale, Float.isFinite(newScale) && newScale > 0f ? newScale : 1f) == 0
                    && Float.compare(this.startRadius, newStartRadius2) == 0
                    && Float.compare(this.endRadius, newEndRadius2) == 0
                    && Float.compare(this.sideRadius, newSideRadius2) == 0
                    && Float.compare(this.bottomEndSize, newBottomEndSize2) == 0)) {
                this.shapeType = ShapeType.CAPSULE;
                this.cornerType = Style.CAPSULE;
                this.originX = 0f;
                this.originY = 0f;
                this.width = newBoundsWidth;
                this.height = newBoundsHeight;
                this.boundsWidth = newBoundsWidth;
                this.boundsHeight = newBoundsHeight;
                // A non-finite offset becomes 0, and a non-finite or non-positive scale becomes 1.
                this.offsetX = Float.isFinite(newOffsetX) ? newOffsetX : 0f;
                this.offsetY = Float.isFinite(newOffsetY) ? newOffsetY : 0f;
                this.scale = Float.isFinite(newScale) && newScale > 0f ? newScale : 1f;
                this.radius = halfHeight;
                this.centerX = newBoundsWidth / 2.0f;
                this.centerY = halfHeight;
                this.startRadius = newStartRadius2;
                this.endRadius = newEndRadius2;
                this.sideRadius = newSideRadius2;
                this.bottomEndSize = newBottomEndSize2;
                this.midCornerSize = 0f;
                this.topStartCorner = 0f;
                this.topEndCorner = 0f;
                this.bottomEndCorner = 0f;
                this.bottomStartCorner = 0f;
                this.endAngle = 180.0f;
                this.startAngle = 180.0f;
                // Each cap is a half circle of radius halfHeight, so its length is π times
                // halfHeight.
                this.arcLength = 3.1415927f * halfHeight;
                this.rotation = EasingUtil.normalizeAngle(newRotation);
                // Endpoints are computed directly: the path starts at the top edge's left end
                // (bottomEndSize, height) and ends at (sideRadius, height), both scaled and
                // offset.
                this.cachedStartX = this.offsetX + this.bottomEndSize * this.scale;
                this.cachedStartY = this.offsetY + newBoundsHeight * this.scale;
                this.cachedEndX = this.offsetX + this.sideRadius * this.scale;
                this.cachedEndY = this.offsetY + newBoundsHeight * this.scale;
                float topEdgeLength = getTopEdgeLength();
                float bottomEdgeLength = getBottomEdgeLength();
                float startCapWidth = Math.max(0f, this.startRadius - this.radius);
                // Sums every straight piece and both caps. For w = 100, h = 40, all lengths 20 and
                // scale 1: 60 + 60 + 0 + 0 + 2·20π ≈ 245.7.
                float totalForward = Math.max(0f, this.sideRadius - this.radius) + topEdgeLength + bottomEdgeLength + startCapWidth;
                float newCachedLength = (totalForward + this.arcLength * 2.0f) * this.scale;
                this.cachedLength = newCachedLength;
                if (newCachedLength <= 0f) {
                    resetTo(Style.CAPSULE);
                } else {
                    this.pathLength = newCachedLength;
                    this.shapeCount++;
                    // Clearing dirty makes recomputeCache use the formulas rather than stale
                    // samples.
                    this.cache.dirty = false;
                    this.changeCount++;
                }
            }
        } else {
            resetTo(Style.CAPSULE);
        }
    }

    /**
     * Configures a circular path in the box from (newOriginX, newOriginY) to (newWidth,
     * newHeight), with corner values trimming the two arcs.
     */
    public final void setCircular(Style style, float newOriginX, float newOriginY, float newWidth, float newHeight, float newTopStart, float newTopEnd, float newBottomEnd, float newBottomStart, float newRotation) {
        float clampedTopStart = EasingUtil.clampNonNegative(newTopStart);
        float clampedTopEnd = EasingUtil.clampNonNegative(newTopEnd);
        float clampedBottomEnd = EasingUtil.clampNonNegative(newBottomEnd);
        float clampedBottomStart = EasingUtil.clampNonNegative(newBottomStart);
        if (clampedTopStart + clampedTopEnd < 0f) {
            float adjustedTopEnd = (clampedTopEnd - clampedTopStart) / 2.0f;
            clampedTopEnd = adjustedTopEnd;
            clampedTopStart = -adjustedTopEnd;
        }
        if (clampedBottomEnd + clampedBottomStart < 0f) {
            float adjustedBottomStart = (clampedBottomStart - clampedBottomEnd) / 2.0f;
            clampedBottomStart = adjustedBottomStart;
            clampedBottomEnd = -adjustedBottomStart;
        }
        // Skips all work when style, box, corner values and normalized rotation all match the
        // current circular state.
        if (!(this.shapeType == ShapeType.CIRCULAR
                && this.cornerType == style
                && Float.compare(this.originX, newOriginX) == 0
                && Float.compare(this.originY, newOriginY) == 0
                && Float.compare(this.width, newWidth) == 0
                && Float.compare(this.height, newHeight) == 0
                && Float.compare(topStartCorner, clampedTopStart) == 0
                && Float.compare(topEndCorner, clampedTopEnd) == 0
                && Float.compare(bottomEndCorner, clampedBottomEnd) == 0
                && Float.compare(bottomStartCorner, clampedBottomStart) == 0
                && Float.compare(this.rotation, EasingUtil.normalizeAngle(newRotation)) == 0)) {
            // The far edges must be finite and lie strictly beyond the origin; otherwise the path
            // resets to the given style.
            if (!Float.isFinite(newOriginX) || !Float.isFinite(newOriginY) || !Float.isFinite(newWidth) || !Float.isFinite(newHeight) || newWidth <= newOriginX || newHeight <= newOriginY) {
                resetTo(style);
                return;
            }
            this.shapeType = ShapeType.CIRCULAR;
            this.cornerType = style;
            this.originX = newOriginX;
            this.originY = newOriginY;
            this.width = newWidth;
            this.height = newHeight;
            this.centerX = (newOriginX + newWidth) / 2.0f;
            this.centerY = (newOriginY + newHeight) / 2.0f;
            float boundsWidth = newWidth - newOriginX;
            float boundsHeight = newHeight - newOriginY;
            // Radius is half the smaller extent and drives the arc lengths, while positions use
            // the full ellipse.
            this.radius = Math.min(boundsWidth, boundsHeight) / 2.0f;
            this.boundsWidth = boundsWidth;
            this.boundsHeight = boundsHeight;
            this.topStartCorner = clampedTopStart;
            this.topEndCorner = clampedTopEnd;
            this.bottomEndCorner = clampedBottomEnd;
            this.bottomStartCorner = clampedBottomStart;
            this.midCornerSize = (clampedTopStart + clampedTopEnd) / 2.0f;
            this.rotation = EasingUtil.normalizeAngle(newRotation);
            // Each arc spans 180° minus two corner values, clamped to [0, 360]. For a 100 by 60
            // box with no corners, radius is 30, each arc is 30π ≈ 94.2, and the path is ≈ 188.5.
            this.startAngle = EasingUtil.clampValue(180f - clampedTopEnd - clampedBottomStart, 0f, 360f);
            this.endAngle = EasingUtil.clampValue(180f - clampedTopStart - clampedBottomEnd, 0f, 360f);
            this.arcLength = radius * (float) Math.toRadians(startAngle);
            float pathLength = arcLength + radius * (float) Math.toRadians(endAngle);
            this.cachedLength = pathLength;
            if (pathLength <= 0f) {
                resetTo(style);
                return;
            }

            // pathLength and shapeType must be set before the endpoint lookups, because getXAt and
            // getYAt clamp to pathLength and branch on shapeType.
            this.pathLength = pathLength;
            this.shapeCount++;
            this.cache.dirty = false;
            this.cachedStartX = getXAt(0f);
            this.cachedStartY = getYAt(0f);
            this.cachedEndX = getXAt(pathLength);
            this.cachedEndY = getYAt(pathLength);
            this.changeCount++;
        }
    }

    /**
     * Refreshes cached length and endpoints. With a dirty cache they come from the last cumulative
     * length and the first and last sample points, and the endpoints keep their old values when
     * there are no samples. Otherwise they come from the analytic path.
     */
    public final void recomputeCache() {
        float length;
        LayoutCache cache = this.cache;
        if (cache.dirty) {
            float[] lengths = cache.lengths;
            int size = cache.size;
            length = size == 0 ? 0f : lengths[size - 1];
        } else {
            length = this.pathLength;
        }
        this.cachedLength = length;
        if (cache.dirty) {
            int size = cache.size;
            if (size > 0) {
                float[] pointsX = cache.ptX;
                this.cachedStartX = pointsX[0];
                this.cachedStartY = cache.ptY[0];
                this.cachedEndX = pointsX[size - 1];
                this.cachedEndY = cache.ptY[size - 1];
            }
        } else {
            this.cachedStartX = getXAt(0.0f);
            this.cachedStartY = getYAt(0.0f);
            float end = this.pathLength;
            this.cachedEndX = getXAt(end);
            this.cachedEndY = getYAt(end);
        }
        this.changeCount++;
    }

    /**
     * Valid only for a non-INVALID path whose cached length is positive and finite and whose four
     * endpoint coordinates are finite; a NaN length fails the positive test.
     */
    public final boolean isValid() {
        boolean valid = true;
        if (this.shapeType != ShapeType.INVALID) {
            float length = this.cachedLength;
            valid = valid && length > 0;
            valid = valid && Float.isFinite(length);
            valid = valid && Float.isFinite(this.cachedStartX);
            valid = valid && Float.isFinite(this.cachedStartY);
            valid = valid && Float.isFinite(this.cachedEndX);
            valid = valid && Float.isFinite(this.cachedEndY);
            return valid;
        } else {
            return false;
        }
    }
}
