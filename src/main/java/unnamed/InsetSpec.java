package unnamed;

/** Insets of the mapped bounds. */
public final class InsetSpec {
}
