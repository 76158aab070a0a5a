package unnamed;

/** The state that a scroll node moves. */
public interface ScrollTarget {
}
