package unnamed;

/**
 * Marks an element stored in a GrowableArray.
 */
public interface ArrayItem {
}
