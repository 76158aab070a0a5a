package unnamed;

/**
 * A mutable float that a lambda and its caller share.
 */
public final class FloatBox {
    public float value;
}
