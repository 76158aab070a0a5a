/*
 * Measures a single child and reports its size: during lookahead the size is used as is, and
 * otherwise it either passes straight through or, when cache is set, is animated toward the new
 * size and the animated value is reported. The packed size and placeable of lookahead passes go to
 * startValue and startMeasure, those of main passes go to endValue and endMeasure, and each pass
 * lays out with the matching placement block.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class CachedMeasurePolicy extends MeasureNode {
    public long lastValue;
    public Placeable startMeasure;
    public long startValue;
    public Placeable endMeasure;
    public long endValue;
    public PlacementBlock startPlacement;
    public PlacementBlock endPlacement;
    public AnimatedValue cache;
    public TransitionState transition;
    public TransitionScope owner;

    @Override
    public final void onReset() {
        // Integer.MIN_VALUE in both halves: no size known yet
        lastValue = -9223372034707292160L;
    }

    @Override
    public final LayoutResult measure(MeasureContext scope, MeasurableChild measurable, long constraints) {
        Placeable placeable = measurable.measure(constraints);
        // width in the high 32 bits, height in the low 32 bits
        long packInts;
        // Lookahead never touches lastValue or the animation.
        if (scope.isLookingAhead()) {
            packInts = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
        } else {
            AnimatedValue cache = this.cache;
            int width = placeable.width;
            if (cache == null) {
                packInts = (long) width << 32 | placeable.height & 0xffffffffL;
                lastValue = packInts;
            } else {
                // Example: width 100 and height 40 pack to (100L << 32) | 40; the mask keeps a
                // negative height from spilling into the width bits.
                long targetSize = (long) width << 32 | placeable.height & 0xffffffffL;
                // Both lambdas share this node and the target, differing only in kind, and are
                // fenced so their fields are written before animate sees them.
                SizeLambda transitionSpec = new SizeLambda((byte) 0);
                transitionSpec.node = this;
                transitionSpec.targetSize = targetSize;
                VarHandle.storeStoreFence();
                SizeLambda targetByState = new SizeLambda((byte) 1);
                targetByState.node = this;
                targetByState.targetSize = targetSize;
                VarHandle.storeStoreFence();
                AnimatedValue animated = cache.animate(transitionSpec, null, null, targetByState);
                // Throws NullPointerException when owner is null; the call has no other effect.
                owner.getClass();
                packInts = ((PackedSize) animated.getValue()).packedValue;
                lastValue = ((PackedSize) animated.getValue()).packedValue;
            }
        }
        boolean lookingAhead = scope.isLookingAhead();
        EmptyLinesMap alignmentLines = EmptyLinesMap.INSTANCE;
        if (lookingAhead) {
            startMeasure = placeable;
            startValue = packInts;
            // Unpacks again: the high half is the width and the low half, read unsigned, is the
            // height.
            return scope.layout((int) (packInts >> 32), (int) (packInts & 0xffffffffL), alignmentLines,
                    startPlacement);
        }
        this.endMeasure = placeable;
        this.endValue = packInts;
        return scope.layout((int) (packInts >> 32), (int) (packInts & 0xffffffffL), alignmentLines, endPlacement);
    }
}
