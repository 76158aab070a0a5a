/*
 * Boolean query whose variant picks either the owner's canScroll answer or a check that a change
 * is still in progress.
 */
package unnamed;

public final class CanScrollAction implements NoArgFunction {
    public final byte variant;
    public TransitionController owner;

    public CanScrollAction(byte b) {
        this.variant = b;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.owner.canScroll();
            default:
                // True while the current value differs from the target, the clock's start time
                // isn't Long.MIN_VALUE, or pending is set.
                return Boolean.valueOf(!Comparisons.areEqual(this.owner.currentValue.getValue(), this.owner.targetValue()) || this.owner.clock.startTimeNanos() != Long.MIN_VALUE || ((Boolean) this.owner.pending.getValue()).booleanValue());
        }
    }
}
