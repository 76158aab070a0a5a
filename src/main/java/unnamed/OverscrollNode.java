package unnamed;

import java.util.ArrayList;

/**
 * An overscroll node: its axis, its stretch scale (1 at rest), the tracker of the release
 * velocity, the job that settles the stretch, and the nodes it delegates to.
 */
public final class OverscrollNode extends Frame {
    public boolean vertical;
    public boolean attached;
    public float scale;
    public VelocityComputer velocitySampler;
    public TaskHandle job;
    public final ArrayList delegates = new ArrayList();

    public final void delegate(ScrollConnection connection) {
        this.delegates.add(connection);
    }

    /** Back to rest: no stretch and no tracked velocity. */
    public final void resetState() {
        this.scale = 1.0F;
        this.velocitySampler = new VelocityComputer();
    }

    /** Starts over from rest on the current axis. */
    public final void restart() {
        resetState();
    }
}
