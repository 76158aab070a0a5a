/*
 * A small function object whose kind byte picks one of three behaviours over the shared value and
 * target fields. Kind 0 latches a drag decision from motion info. Kind 1 sets a layer's offset
 * along a track's axis. Any other kind drives a playback animation from a frame time. value and
 * target must be set before invoke; target is cast to a different type per kind, so a mismatched
 * target throws ClassCastException.
 */
package unnamed;

public final class FrameCallback implements Evaluator {
    public float value;
    public Object target;
    public final byte kind;

    public FrameCallback(byte kind) {
        this.kind = kind;
    }

    @Override // unnamed.Evaluator
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        float zero = 0.0f;
        switch (kind) {
            case 0: {
                float f = this.value;
                DragState dragState = (DragState) this.target;
                MotionInfo motionInfo = (MotionInfo) obj;
                boolean zL = Comparisons.areEqual(motionInfo.getStatus(), "waiting");
                int inRange;
                if (motionInfo.getAxis() != null) {
                    Axis axis = motionInfo.getAxis();
                    axis.getClass();
                    MotionConfig config = MotionDefaults.config;
                    // A horizontal axis accepts f up to 30; any other axis accepts f above 30 and
                    // up to 90. For example, f = 45 is in range only for a non-horizontal axis.
                    if (axis == Axis.Horizontal ? f <= 30.0f : f > 30.0f && f <= 90.0f) {
                        inRange = 1;
                    } else {
                        inRange = 0;
                    }
                } else {
                    inRange = 0;
                }
                // Once set, the latch stays true because the old flag is OR-ed in. For example,
                // status "waiting" with a horizontal axis and f = 20 latches it, and invoke
                // returns false from then on.
                if (dragState.latched || zL && inRange != 0) {
                    z = true;
                }
                dragState.latched = z;
                return !z;
            }
            case 1: {
                Track track = (Track) this.target;
                float f2 = this.value;
                LayerScope drawer = (LayerScope) obj;
                drawer.getClass();
                // The value goes to X for a horizontal track and to Y otherwise; the other offset
                // is set to 0.
                drawer.setOffsetX(track.horizontal ? f2 : 0.0f);
                drawer.setOffsetY(!track.horizontal ? f2 : zero);
                drawer.setClip(true);
                return unit;
            }
            default: {
                PlaybackAnimation animation = (PlaybackAnimation) this.target;
                float f3 = this.value;
                long frameTime = (Long) obj;
                boolean done = animation.isDone();
                LongState startTime = animation.startTime;
                if (!done) {
                    // Long.MIN_VALUE marks a start time not yet recorded; the first frame stores
                    // its time and sets the owner's running flag to true.
                    if (startTime.get() == Long.MIN_VALUE) {
                        startTime.set(frameTime);
                        animation.owner.isRunning.setValue(Boolean.TRUE);
                    }
                    long playTime = frameTime - startTime.get();
                    // A positive value scales elapsed time by division: 1000 elapsed with a value
                    // of 2 gives 500. Zero, a negative value or NaN leaves the time unscaled.
                    if (!(f3 <= 0.0f) && !Float.isNaN(f3)) {
                        double scaled = (double) playTime / f3;
                        if (Double.isNaN(scaled)) {
                            CoroutineLog.illegalArgument("Cannot round NaN value.");
                            return null;
                        }
                        playTime = Math.round(scaled);
                    }
                    // The playTime state is written only when initialState is null, but seekTo
                    // runs in either case.
                    if (animation.initialState == null) {
                        animation.playTime.set(playTime);
                    }
                    // The second argument is true only when the value is zero, negative or NaN;
                    // otherwise it is false.
                    animation.seekTo(playTime, f3 <= 0.0f || Float.isNaN(f3) ? true : z);
                }
                return unit;
            }
        }
    }
}
