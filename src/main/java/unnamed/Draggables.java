package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/** Horizontal dragging: the remembered state that takes the deltas, and the modifier that drives it. */
public final class Draggables {
    private Draggables() {
    }

    /** The drag state remembered by the calling group; each composition hands it the latest onDelta. */
    public static DragState rememberState(ActionFunction onDelta, Composer composer) {
        Object slot = composer.rememberedValue();
        if (slot == Composer.EMPTY) {
            slot = new DragState();
            composer.updateRememberedValue(slot);
        }
        DragState state = (DragState) slot;
        state.onDelta = onDelta;
        return state;
    }

    public static Combinable draggable(Combinable modifier, DragState state, BiLambda onStarted, BiLambda onStopped) {
        Element element = new Element();
        element.state = state;
        element.onStarted = onStarted;
        element.onStopped = onStopped;
        return modifier.andThen(element);
    }

    /** The modifier element; its node handles the touches. */
    public static final class Element extends Element2 {
        public DragState state;
        public BiLambda onStarted;
        public BiLambda onStopped;

        @Override
        public final Frame createNode() {
            Node node = new Node();
            updateNode(node);
            return node;
        }

        @Override
        public final void updateNode(Frame node) {
            ((Node) node).element = this;
        }
    }

    /**
     * A drag starts once a pointer moves past the touch slop along x; then each move hands its x
     * delta to the state, and the release or cancel ends the drag.
     */
    public static final class Node extends Frame implements View.OnTouchListener {
        public Element element;
        public float lastX;
        public float downX;
        public boolean dragging;

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    this.downX = this.lastX = event.getX();
                    this.dragging = false;
                    return true;
                case MotionEvent.ACTION_MOVE: {
                    float x = event.getX();
                    if (!this.dragging) {
                        if (Math.abs(x - this.downX) < ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                            return true;
                        }
                        this.dragging = true;
                        this.lastX = x;
                        this.element.onStarted.invoke(null, PackedPair.of(event.getX(), event.getY()), null);
                        return true;
                    }
                    this.element.state.onDelta.invoke(x - this.lastX);
                    this.lastX = x;
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (this.dragging) {
                        this.dragging = false;
                        this.element.onStopped.invoke(null, 0.0F, null);
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }
    }
}
