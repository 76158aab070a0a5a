package unnamed;

/** How a gesture turns into scrolling: the touch slop (pixels) a drag must pass, and the fastest fling (pixels per second). */
public final class ScrollConfig {
    public final float touchSlop;
    public final float maxFlingVelocity;

    public ScrollConfig(float touchSlop, float maxFlingVelocity) {
        this.touchSlop = touchSlop;
        this.maxFlingVelocity = maxFlingVelocity;
    }
}
