package unnamed;

/**
 * The Wi-Fi measurement retry: whether one is posted and how many ran.
 */
public final class RetryBackoff {
    public boolean pending;
    public int attempts;
}
