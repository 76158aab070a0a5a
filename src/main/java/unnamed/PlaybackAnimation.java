package unnamed;

/**
 * The clock of a transition: start and play time in ns (start Long.MIN_VALUE until the first
 * frame), its length, the owner it moves, and the parent state it follows (initialState; null at
 * the root, which keeps its own play time). Reaching the end settles the owner at its target.
 */
public final class PlaybackAnimation {
    public final TransitionController owner;
    public final LongState startTime = new LongState(Long.MIN_VALUE);
    public final LongState playTime = new LongState(0L);
    public Object initialState;
    public long durationNanos;
    public boolean done;

    public PlaybackAnimation(TransitionController owner) {
        this.owner = owner;
    }

    public final long startTimeNanos() {
        return this.startTime.get();
    }

    public final boolean isDone() {
        return this.done;
    }

    public final void seekTo(long playTimeNanos, boolean toEnd) {
        this.playTime.set(playTimeNanos);
        if (toEnd || playTimeNanos >= this.durationNanos) {
            this.done = true;
            this.startTime.set(Long.MIN_VALUE);
            this.owner.currentValue.setValue(this.owner.targetValue());
            this.owner.isRunning.setValue(Boolean.FALSE);
        }
    }
}
