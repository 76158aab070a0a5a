package unnamed;

/**
 * The preview's indicator row: the wanted slots, their arrangement, the transition toward it and
 * the animator that moves the shown bounds; width is the row's width in px.
 */
public final class IndicatorStateSet {
    public SlotMetrics slots = new SlotMetrics();
    public SlotArrangement arrangement = new SlotArrangement();
    public SlotTransition transition = new SlotTransition();
    public SlotAnimator animator = new SlotAnimator();
    public float width;

    public final float getStart(IndicatorSlot slot) {
        return animator.starts[slot.ordinal()];
    }

    public final float getEnd(IndicatorSlot slot) {
        return animator.ends[slot.ordinal()];
    }

    public final boolean isVisible(IndicatorSlot slot) {
        return transition.active && transition.visible[slot.ordinal()];
    }
}
