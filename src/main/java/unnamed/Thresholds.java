package unnamed;

/**
 * The scrolling logic of a scrollable along one axis: deltas and velocities are packed floats (x
 * high, y low); only the axis component moves the target, negated when reverse. A delta handler,
 * while attached, sees each delta first. A fling spends its velocity over a decaying scroll.
 */
public final class Thresholds {
    public ScrollTarget scrollable;
    public Object scope;
    public byte source;
    public DeltaHandler handler;
    public int mode;
    public Object current;
    public Object queue;
    public NoArgFunction inProgress;
    public boolean vertical;
    public boolean reverse;
    public boolean attached;
    /** The friction of a fling: the velocity decays by e^(-friction t). */
    public float friction = 4.2F;

    public final boolean isAttached() {
        return this.attached;
    }

    public final long fromFloat(float value) {
        return this.vertical ? PackedPair.of(0.0F, value) : PackedPair.of(value, 0.0F);
    }

    public final float toFloat(long offset) {
        return this.vertical ? PackedFloat.getY(offset) : PackedFloat.getX(offset);
    }

    public final float axisValue(long offset) {
        return toFloat(offset);
    }

    public final long transformIn(long offset) {
        return this.reverse ? PackedPair.of(-PackedFloat.getX(offset), -PackedFloat.getY(offset)) : offset;
    }

    public final long transformOut(long offset) {
        return transformIn(offset);
    }

    /** Moves the target by the axis part of delta and answers the part consumed. */
    public final long performScroll(Object scope, long delta, int source) {
        this.source = (byte) source;
        return transformOut(fromFloat(this.scrollable.dispatchRawDelta(toFloat(transformIn(delta)))));
    }

    public final long apply(Object current, long delta, int source) {
        return performScroll(current, delta, source);
    }

    /** Keeps the scope that scrolls and the time (ms) that a running scroll may still take. */
    public final void schedule(Object queue, long timeoutMillis, int kind) {
        this.queue = queue;
        this.mode = kind;
        this.current = timeoutMillis;
    }

    /**
     * Spends velocity (packed floats, pixels per second) on a scroll that decays by friction,
     * stepping 16 ms at a time until the speed falls under one pixel per second or the target
     * stops consuming; answers the velocity left over.
     */
    public final Object evaluate(long velocity, ResumeContinuation continuation) {
        float speed = toFloat(transformIn(velocity));
        while (Math.abs(speed) >= 1.0F) {
            float delta = speed * 0.016F;
            float consumed = this.scrollable.dispatchRawDelta(delta);
            if (Math.abs(consumed) < Math.abs(delta) * 0.5F) {
                break;
            }
            speed *= (float) Math.exp(-this.friction * 0.016);
        }
        return Result.box(transformOut(fromFloat(Math.abs(speed) >= 1.0F ? speed : 0.0F)));
    }
}
