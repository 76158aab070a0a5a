package unnamed;

/**
 * A request for a downloadable font.
 */
public interface RequestSpec {
}
