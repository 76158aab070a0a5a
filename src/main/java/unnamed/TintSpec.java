package unnamed;

/** The painter's tint. */
public final class TintSpec {
}
