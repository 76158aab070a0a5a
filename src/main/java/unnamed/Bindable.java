package unnamed;

/**
 * Marks a modifier node that reads composition locals at the place it is attached.
 */
public interface Bindable {
}
