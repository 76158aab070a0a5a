package unnamed;

/**
 * Fetches a requested font and builds its typeface.
 */
public interface RequestHelper {
}
