package unnamed;

/** A value that a node provides to the nodes below it. */
public interface LocalValue {
}
