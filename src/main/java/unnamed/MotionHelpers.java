package unnamed;

/** Gesture modifiers. */
public final class MotionHelpers {
    private MotionHelpers() {
    }

    /**
     * Horizontal dragging that hands each delta to onDelta between onStart and onStop; the start
     * and stop report to the interactions themselves.
     */
    public static Combinable draggable(Combinable modifier, InteractionSource interactions, BiLambda onStart, BiLambda onStop, ActionFunction onDelta) {
        DragState state = new DragState();
        state.onDelta = onDelta;
        return Draggables.draggable(modifier, state, onStart, onStop);
    }

    /** Content at its wanted size, placed in the space by alignment. */
    public static Combinable wrapContentAlignment(Alignment alignment) {
        return new SizeElement((byte) 2, Float.NaN, Float.NaN, alignment);
    }

    /** The composition that subcompositions started here join: the current composer. */
    public static ParentComposition rememberParentComposition(Composer composer) {
        return composer;
    }
}
