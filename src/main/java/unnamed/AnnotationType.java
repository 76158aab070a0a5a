package unnamed;

/**
 * The kinds of annotation a saved text records; the order is the saved ordinal.
 */
public enum AnnotationType {
    Paragraph,
    Span,
    VerbatimTts,
    Url,
    Link,
    Clickable,
    String
}
