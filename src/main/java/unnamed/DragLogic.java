package unnamed;

/**
 * The state of a drag that scrolls: how it scrolls, the channel its changes (DragChange) arrive
 * on, and the velocity trackers of both axes fed with each change.
 */
public final class DragLogic {
    public final ScrollLogic scrollLogic;
    public final ChannelBuffer channel = new ChannelBuffer();
    public final Velocity velocity = new Velocity();

    public DragLogic(ScrollLogic scrollLogic) {
        this.scrollLogic = scrollLogic;
    }

    /** The change already waiting in channel, or null. */
    public static DragChange drainPending(ChannelBuffer channel) {
        Object next = channel.tryReceive();
        return next instanceof DragChange ? (DragChange) next : null;
    }

    /** One velocity tracker for each axis. */
    public static final class Velocity {
        public final FloatAnimator xTracker = new FloatAnimator();
        public final FloatAnimator yTracker = new FloatAnimator();
    }
}
