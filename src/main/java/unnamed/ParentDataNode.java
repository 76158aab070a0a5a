package unnamed;

/**
 * A modifier node that hands data to the parent's layout, such as a row weight or a box
 * alignment. The innermost such node of a layout node wins.
 */
public interface ParentDataNode {
    Object getParentData();
}
