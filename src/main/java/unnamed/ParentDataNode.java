package unnamed;

/**
 * A modifier node that hands data to the parent's layout, such as a row weight or a column
 * alignment. Nodes are asked from the innermost outward; each gets what the nodes inside it made.
 */
public interface ParentDataNode {
    Object modifyParentData(Object parentData);
}
