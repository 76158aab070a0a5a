/*
 * Tracks velocity on two axes, holding one estimator per axis in a pair. It turns a packed maximum
 * into a packed velocity by computing each axis separately.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class VelocityComputer {
    public final AnimatedVectorPair tracker;

    public VelocityComputer() {
        AnimatedVectorPair animatedVectorPair = new AnimatedVectorPair();
        FitStrategy estimationMethod = FitStrategy.Lsq2;
        animatedVectorPair.xAnimator = new Estimator();
        animatedVectorPair.yAnimator = new Estimator();
        // The fence keeps both estimator writes ordered before the pair is stored in the final
        // field.
        VarHandle.storeStoreFence();
        this.tracker = animatedVectorPair;
    }

    /**
     * Both packed components must be strictly positive. Zero, negative or NaN in either one
     * reaches LayoutRuntimeErrors.fail. Each axis is computed separately and repacked.
     */
    public final long calculateVelocity(long maximumVelocity) {
        AnimatedVectorPair animatedVectorPair = this.tracker;
        animatedVectorPair.getClass();
        if (!(PackedFloat.getX(maximumVelocity) > 0.0f) || !(PackedFloat.getY(maximumVelocity) > 0.0f)) {
            LayoutRuntimeErrors.fail("maximumVelocity should be a positive value. You specified=" + PackedFloat.format(maximumVelocity));
        }
        // x is computed before y, and the results are packed in that order; a maximum of (8000,
        // 8000) passes 8000 to each estimator.
        return PackedPair.of(animatedVectorPair.xAnimator.computeVelocity(PackedFloat.getX(maximumVelocity)), animatedVectorPair.yAnimator.computeVelocity(PackedFloat.getY(maximumVelocity)));
    }
}
