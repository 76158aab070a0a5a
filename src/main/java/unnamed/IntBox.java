package unnamed;

/**
 * A mutable int that a lambda and its caller share.
 */
public final class IntBox {
    public int value;
}
