package unnamed;

/**
 * Makes the spans that mark matched emoji in a text.
 */
public interface SpanSink {
}
