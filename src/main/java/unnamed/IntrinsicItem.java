package unnamed;

/** A child of an intrinsic size query with its layout weight. */
public final class IntrinsicItem {
    public Measurable measurable;
    public float weight;
}
