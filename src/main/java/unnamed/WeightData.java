package unnamed;

/**
 * Row and column parent data of a child: its weight, and whether a weighted child must fill its
 * whole share.
 */
public final class WeightData {
    public float weight;
    public boolean fill = true;
}
