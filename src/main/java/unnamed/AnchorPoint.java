package unnamed;

/** An anchor position that a node lines up with. */
public interface AnchorPoint {
}
