package unnamed;

/**
 * Receives each subscriber drained from a listener list.
 */
public interface ListenerVisitor {
    void accept(Object subscriber);
}
