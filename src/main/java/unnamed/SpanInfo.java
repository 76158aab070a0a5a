package unnamed;

/** One measured span of a slot row. */
public final class SpanInfo {
}
