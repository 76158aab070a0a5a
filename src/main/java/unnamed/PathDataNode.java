package unnamed;

/** A value handed into a content slot; path data nodes such as HorizontalTo are among them. */
public abstract class PathDataNode {
    /** The node's flag bits, as the subclass hands them in. */
    public final int flags;

    public PathDataNode(int flags) {
        this.flags = flags;
    }
}
