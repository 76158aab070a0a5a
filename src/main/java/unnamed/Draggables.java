package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Horizontal dragging: the remembered state that takes the deltas, and the modifier that drives it;
 * and vertical scrolling of a page by dragging.
 */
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
    public static final class Element extends ModifierNodeElement {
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
     * delta to the state, and the release or cancel ends the drag. The down is not claimed, so a
     * tap goes on to the nodes around (a toggle, a click).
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
                    return false;
                case MotionEvent.ACTION_MOVE: {
                    float x = event.getX();
                    if (!this.dragging) {
                        if (Math.abs(x - this.downX) < ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                            return false;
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

    /**
     * modifier, clipped, showing its content measured without a height limit from offset (pixels,
     * within the part that overflows); a vertical drag past the touch slop scrolls it.
     */
    public static Combinable verticalScroll(Combinable modifier, MutableFloatState offset) {
        ScrollElement element = new ScrollElement();
        element.offset = offset;
        return Comparisons.clip(modifier, new ShapeSpec((byte) 12)).andThen(element);
    }

    public static final class ScrollElement extends ModifierNodeElement {
        public MutableFloatState offset;

        @Override
        public final Frame createNode() {
            ScrollNode node = new ScrollNode();
            updateNode(node);
            return node;
        }

        @Override
        public final void updateNode(Frame node) {
            ((ScrollNode) node).offset = offset;
        }
    }

    public static final class ScrollNode extends Frame implements Relayoutable, View.OnTouchListener {
        public MutableFloatState offset;
        public int overflow;
        public float lastY;
        public float downY;
        public boolean dragging;

        @Override
        public final LayoutResult measure(MeasureScope scope, Measurable measurable, long constraints) {
            Placeable placeable = measurable.measure(PackedSizeUtils.create(PackedSizeUtils.minWidth(constraints), PackedSizeUtils.maxWidth(constraints), 0,
                    PackedSizeUtils.INFINITY));
            int height = Math.min(placeable.height, PackedSizeUtils.maxHeight(constraints));
            this.overflow = placeable.height - height;
            return scope.layout(placeable.width, height, EmptyLinesMap.INSTANCE, new ActionFunction() {
                @Override
                public Object invoke(Object placementArg) {
                    ((PlacementScope) placementArg).placeRelative(placeable, 0, -Math.round(Math.min(offset.getFloatValue(), overflow)));
                    return Unit.INSTANCE;
                }
            });
        }

        /** Takes the stream once it moves past the slop along y; the nodes inside then get a cancel. */
        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            float y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    this.downY = this.lastY = y;
                    this.dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    if (!this.dragging) {
                        if (Math.abs(y - this.downY) < ViewConfiguration.get(view.getContext()).getScaledTouchSlop()) {
                            return false;
                        }
                        this.dragging = true;
                        this.lastY = y;
                        return true;
                    }
                    this.offset.setFloatValue(Math.max(0.0F, Math.min(this.overflow, this.offset.getFloatValue() - (y - this.lastY))));
                    this.lastY = y;
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    boolean was = this.dragging;
                    this.dragging = false;
                    return was;
                default:
                    return false;
            }
        }
    }
}
