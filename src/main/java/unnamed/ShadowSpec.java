package unnamed;

/** The painter's shadow. */
public final class ShadowSpec {
}
