package unnamed;

import android.view.MotionEvent;

/**
 * The gesture loop of a drag, run with each motion event of the session as its scope: once the
 * pointer has moved past the touch slop, every move goes to the sink as a GestureDelta, and the
 * lift as a GestureEnd with the pointer's velocity (capped at the fling maximum); a cancel after
 * the drag began goes as a GestureCancel.
 */
public final class GestureLoopLambda implements BinaryFunction {
    public final TaskScope scope;
    public final InputTracker tracker;
    public final ScrollConfig config;
    public final EventSink sink;

    public GestureLoopLambda(TaskScope scope, InputTracker tracker, ScrollConfig config, EventSink sink, Continuation2 completion) {
        this.scope = scope;
        this.tracker = tracker;
        this.config = config != null ? config : ScrollConfigs.DEFAULT;
        this.sink = sink;
    }

    @Override
    public final Object invoke(Object event, Object completion) {
        if (!(event instanceof MotionEvent)) {
            return Unit.INSTANCE;
        }
        MotionEvent motion = (MotionEvent) event;
        InputTracker tracker = this.tracker;
        long position = PackedPair.of(motion.getX(), motion.getY());
        switch (motion.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                tracker.velocity = new VelocityComputer();
                tracker.dragging = false;
                tracker.travelled = 0.0F;
                break;
            case MotionEvent.ACTION_MOVE: {
                long delta = OffsetMath.minus(position, tracker.last);
                if (!tracker.dragging) {
                    tracker.travelled += (float) Math.hypot(PackedFloat.getX(delta), PackedFloat.getY(delta));
                    tracker.dragging = tracker.travelled >= this.config.touchSlop;
                }
                if (tracker.dragging) {
                    this.sink.offer(new GestureDelta(delta));
                }
                break;
            }
            case MotionEvent.ACTION_UP:
                if (tracker.dragging) {
                    tracker.velocity.tracker.applyPackedFloats(motion.getEventTime(), position);
                    float max = this.config.maxFlingVelocity;
                    this.sink.offer(new GestureEnd(tracker.velocity.calculateVelocity(PackedPair.of(max, max))));
                    tracker.dragging = false;
                }
                return Unit.INSTANCE;
            case MotionEvent.ACTION_CANCEL:
                if (tracker.dragging) {
                    this.sink.offer(new GestureCancel());
                    tracker.dragging = false;
                }
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
        tracker.last = position;
        tracker.velocity.tracker.applyPackedFloats(motion.getEventTime(), position);
        return Unit.INSTANCE;
    }
}
