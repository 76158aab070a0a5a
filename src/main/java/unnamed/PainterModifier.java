/*
 * A layout and draw modifier that sizes and paints an ImagePainter. computeConstraints turns
 * incoming constraints into the ones given to the wrapped node; measure and the four intrinsic
 * methods all pass through it. draw scales the painter's intrinsic size to the canvas using
 * contentScale, places it with alignment, and then draws the child content on top. The intrinsic
 * adjustments apply only when sizeToIntrinsics is set and the painter reports a specified size.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class PainterModifier extends Frame implements MeasuringNode, EffectNode {
    public ImagePainter painter;
    public boolean sizeToIntrinsics;
    public ContentAlignment alignment;
    public LayoutHelper contentScale;
    public float alpha;
    public ColorFilterData colorFilter;

    // True when the size is specified and its height (low 32 bits) is a finite float.
    public static boolean hasFiniteHeight(long size) {
        return !SizeValue.areEqual(size, 9205357640488583168L)
                && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size & 4294967295L))) & 0x7fffffff) < 2139095040;
    }

    // True when the size is specified and its width (high 32 bits) is a finite float.
    public static boolean hasFiniteWidth(long size) {
        return !SizeValue.areEqual(size, 9205357640488583168L)
                && (Float.floatToRawIntBits(Float.intBitsToFloat((int) (size >> 32))) & 0x7fffffff) < 2139095040;
    }

    @Override
    public final boolean shouldAutoInvalidate() {
        return false;
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicScope scope, MeasurableNode measurable, int i) {
        if (!shouldApplyIntrinsics()) {
            return measurable.minIntrinsicHeight(i);
        }
        // Builds constraints from i, runs them through computeConstraints, and returns the larger
        // of their minimum height and the wrapped node's own answer.
        return Math.max(PackedSizeUtils.minHeight(computeConstraints(ConstraintsFactory.create(0, i, 0, 0, 13))), measurable.minIntrinsicHeight(i));
    }

    public final boolean shouldApplyIntrinsics() {
        // The painter must report a specified intrinsic size; sizeToIntrinsics alone is not
        // enough.
        return this.sizeToIntrinsics && this.painter.getIntrinsicSize() != 9205357640488583168L;
    }

    public final long computeConstraints(long constraints) {
        boolean hasFixedSize = false;
        boolean hasBoundedSize = PackedSizeUtils.hasBoundedWidth(constraints) && PackedSizeUtils.hasBoundedHeight(constraints);
        if (PackedSizeUtils.hasFixedWidth(constraints) && PackedSizeUtils.hasFixedHeight(constraints)) {
            hasFixedSize = true;
        }
        // Fixed constraints, or bounded constraints without intrinsics, skip the painter entirely
        // and are rebuilt from their maximum width and height.
        if ((!shouldApplyIntrinsics() && hasBoundedSize) || hasFixedSize) {
            return PackedSizeUtils.copy(constraints, PackedSizeUtils.maxWidth(constraints), 0, PackedSizeUtils.maxHeight(constraints), 0, 10);
        }
        long intrinsicSize = this.painter.getIntrinsicSize();
        int width;
        // A non-finite intrinsic width, such as an infinite one, falls back to the constraint
        // minimum; a finite one is rounded, so 100.4 becomes 100.
        if (hasFiniteWidth(intrinsicSize)) {
            width = Math.round(Float.intBitsToFloat((int) (intrinsicSize >> 32)));
        } else {
            width = PackedSizeUtils.minWidth(constraints);
        }
        int height;
        if (hasFiniteHeight(intrinsicSize)) {
            height = Math.round(Float.intBitsToFloat((int) (intrinsicSize & 4294967295L)));
        } else {
            height = PackedSizeUtils.minHeight(constraints);
        }
        int constrainedWidth = ConstraintsFactory.constrainWidth(width, constraints);
        int constrainedHeight = ConstraintsFactory.constrainHeight(height, constraints);
        // Packs the constrained width into the high 32 bits and the height into the low 32 bits,
        // each as float bits.
        long size = ((long) Float.floatToRawIntBits(constrainedWidth) << 32) | (Float.floatToRawIntBits(constrainedHeight) & 4294967295L);
        if (shouldApplyIntrinsics()) {
            // Finite intrinsic dimensions act as the source size; a non-finite dimension takes the
            // constrained value instead.
            float srcWidth = !hasFiniteWidth(this.painter.getIntrinsicSize()) ? Float.intBitsToFloat((int) (size >> 32)) : Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() >> 32));
            float srcHeight = !hasFiniteHeight(this.painter.getIntrinsicSize()) ? Float.intBitsToFloat((int) (size & 4294967295L)) : Float.intBitsToFloat((int) (this.painter.getIntrinsicSize() & 4294967295L));
            long srcSize = ((long) Float.floatToRawIntBits(srcWidth) << 32) | (Float.floatToRawIntBits(srcHeight) & 4294967295L);
            // A zero width or height gives a size of 0, which also avoids asking contentScale for
            // a factor against an empty target.
            if (Float.intBitsToFloat((int) (size >> 32)) != 0.0f && Float.intBitsToFloat((int) (size & 4294967295L)) != 0.0f) {
                size = ScaleMath.times(srcSize, this.contentScale.maxFloatPair(srcSize, size));
            } else {
                size = 0L;
            }
        }
        // The scaled size is rounded back to integers and constrained again, so the result stays
        // inside the incoming constraints.
        return PackedSizeUtils.copy(constraints, ConstraintsFactory.constrainWidth(Math.round(Float.intBitsToFloat((int) (size >> 32))), constraints), 0, ConstraintsFactory.constrainHeight(Math.round(Float.intBitsToFloat((int) (size & 4294967295L))), constraints), 0, 10);
    }

    @Override
    public final void draw(DrawScope drawScope) {
        CanvasState canvasState = drawScope.canvasState;
        long intrinsicSize = this.painter.getIntrinsicSize();
        // Each dimension comes from the painter when it is finite and from the canvas otherwise.
        float srcWidth = hasFiniteWidth(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize >> 32)) : Float.intBitsToFloat((int) (canvasState.getSize() >> 32));
        float srcHeight = hasFiniteHeight(intrinsicSize) ? Float.intBitsToFloat((int) (intrinsicSize & 4294967295L)) : Float.intBitsToFloat((int) (canvasState.getSize() & 4294967295L));
        long srcSize = ((long) Float.floatToRawIntBits(srcWidth) << 32) | (Float.floatToRawIntBits(srcHeight) & 4294967295L);
        long scaledSize;
        if (Float.intBitsToFloat((int) (canvasState.getSize() >> 32)) != 0.0f && Float.intBitsToFloat((int) (canvasState.getSize() & 4294967295L)) != 0.0f) {
            scaledSize = ScaleMath.times(srcSize, this.contentScale.maxFloatPair(srcSize, canvasState.getSize()));
        } else {
            scaledSize = 0L;
        }
        // Alignment works on integer sizes, so the scaled and canvas sizes are rounded and
        // repacked, width high and height low, before the offset is computed.
        long offset = this.alignment.align(((long) Math.round(Float.intBitsToFloat((int) (scaledSize >> 32))) << 32)
                | (Math.round(Float.intBitsToFloat((int) (scaledSize & 4294967295L))) & 4294967295L),
                ((long) Math.round(Float.intBitsToFloat((int) (canvasState.getSize() >> 32))) << 32)
                | (Math.round(Float.intBitsToFloat((int) (canvasState.getSize() & 4294967295L))) & 4294967295L), drawScope.getLayoutDirection());
        // The offset holds x in the high 32 bits and y in the low 32 bits as ints.
        float dx = (int) (offset >> 32);
        float dy = (int) (offset & 4294967295L);
        ((DrawTransform) canvasState.drawContext.transform).translate(dx, dy);
        try {
            // The canvas is shifted before the painter draws, and the finally block undoes the
            // shift even if draw throws, so drawContent below always sees an unshifted canvas.
            this.painter.draw(drawScope, scaledSize, this.alpha, this.colorFilter);
        } finally {
            ((DrawTransform) canvasState.drawContext.transform).translate(-dx, -dy);
        }
        // Child content is drawn after the painter, so it appears on top.
        drawScope.drawContent();
    }

    @Override
    public final int minIntrinsicWidth(IntrinsicScope scope, MeasurableNode measurable, int i) {
        if (!shouldApplyIntrinsics()) {
            return measurable.minIntrinsicWidth(i);
        }
        // Here i is given in the other position of create, and the minimum width of the result is
        // compared against the wrapped node.
        return Math.max(PackedSizeUtils.minWidth(computeConstraints(ConstraintsFactory.create(0, 0, 0, i, 7))), measurable.minIntrinsicWidth(i));
    }

    @Override
    public final MeasureOutcome measure(LayoutMeasureScope measureScope, MeasurableNode measurable, long constraints) {
        // The child is measured under the adjusted constraints, and the layout takes the child's
        // own width and height.
        Placeable placed = measurable.measure(computeConstraints(constraints));
        int width = placed.width;
        int height = placed.height;
        PlacementLambda placement = new PlacementLambda((byte) 8);
        placement.placeable = placed;
        // Publish the placeable before the lambda is handed out.
        VarHandle.storeStoreFence();
        return measureScope.layout(width, height, EmptyMapHolder.INSTANCE, placement);
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicScope scope, MeasurableNode measurable, int i) {
        if (!shouldApplyIntrinsics()) {
            return measurable.maxIntrinsicWidth(i);
        }
        // Uses the same adjusted minimum width as minIntrinsicWidth; only the wrapped node's query
        // differs.
        return Math.max(PackedSizeUtils.minWidth(computeConstraints(ConstraintsFactory.create(0, 0, 0, i, 7))), measurable.maxIntrinsicWidth(i));
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicScope scope, MeasurableNode measurable, int i) {
        if (!shouldApplyIntrinsics()) {
            return measurable.maxIntrinsicHeight(i);
        }
        return Math.max(PackedSizeUtils.minHeight(computeConstraints(ConstraintsFactory.create(0, i, 0, 0, 13))), measurable.maxIntrinsicHeight(i));
    }

    @Override
    public final String toString() {
        return "PainterModifier(painter=" + this.painter + ", sizeToIntrinsics=" + this.sizeToIntrinsics + ", alignment=" + this.alignment + ", alpha=" + this.alpha + ", colorFilter=" + this.colorFilter + ')';
    }
}
