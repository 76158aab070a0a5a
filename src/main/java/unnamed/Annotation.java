package unnamed;

/**
 * Marker for the items an annotated text can carry over a range: paragraph and span styles and the
 * link, url and plain string annotations.
 */
public interface Annotation {
}
