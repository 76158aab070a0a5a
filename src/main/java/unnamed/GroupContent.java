package unnamed;

/**
 * The key of a group's entry.
 */
public interface GroupContent {
}
