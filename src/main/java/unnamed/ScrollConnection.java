package unnamed;

/**
 * A nested-scroll connection node: the pre-scroll, post-scroll and post-fling handlers (each may be
 * null) and the callback that supplies the node it serves.
 */
public final class ScrollConnection extends Frame {
    public final Object onPreScroll;
    public final Object onPostScroll;
    public final Object onPostFling;
    public final NoArgFunction nodeProvider;

    public ScrollConnection(Object onPreScroll, Object onPostScroll, Object onPostFling, NoArgFunction nodeProvider) {
        this.onPreScroll = onPreScroll;
        this.onPostScroll = onPostScroll;
        this.onPostFling = onPostFling;
        this.nodeProvider = nodeProvider;
    }
}
