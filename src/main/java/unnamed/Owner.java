package unnamed;

/** The owner a callback is registered for. */
public interface Owner {
}
