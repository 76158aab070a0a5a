package unnamed;

/**
 * A placeable in a layout node's chain that has alignment lines: it reads them from its measure
 * result or, for lines of its child, from the child offset by the child's position.
 */
public abstract class AlignmentNode extends Placeable {
    public boolean shallowPlacing;
    public boolean placingForAlignment;

    public abstract AlignmentNode getChild();

    public abstract LayoutResult getMeasureResult();

    /** The line's position in this node, Integer.MIN_VALUE when the node has no such line. */
    public abstract int getAlignment(ContentHolder line);

    /** x in the high and y in the low 32 bits. */
    public abstract long getPosition();

    /** Places the children again, as for a new layout. */
    public abstract void relayout();
}
