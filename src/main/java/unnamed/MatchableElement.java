package unnamed;

/** A tree element that a match function decides on; others always match. */
public interface MatchableElement extends TreeElement {
}
