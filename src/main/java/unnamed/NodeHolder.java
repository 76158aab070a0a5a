package unnamed;

/**
 * The head of a linked map's node list, which its iterators start from.
 */
public class NodeHolder {
    public MapNode first;
}
