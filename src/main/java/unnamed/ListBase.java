package unnamed;

/**
 * Marks a list that prints itself element by element.
 */
public interface ListBase {
}
