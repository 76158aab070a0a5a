package unnamed;

/**
 * Subscribed to a startup that may fail; told the failure.
 */
public interface Subscriber {
    void onError(Throwable failure);
}
