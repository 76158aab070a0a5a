package unnamed;

/** An element of a tree being matched. */
public interface TreeElement {
}
