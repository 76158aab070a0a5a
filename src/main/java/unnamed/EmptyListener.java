package unnamed;

/**
 * Told when the last registrant of a request has gone.
 */
public interface EmptyListener {
    void onEmpty();
}
