package unnamed;

/**
 * Marker for annotations that tag a range of text with data, not with a style.
 */
public interface TextAnnotation extends Annotation {
}
