package unnamed;

/**
 * A mutable int that a lambda and its caller share.
 */
public final class IntHolder {
    public int value;
}
