package unnamed;

/** A distance in dp, converted to pixels in a density scope. */
public final class DistanceSpec {
    public float amount;
}
