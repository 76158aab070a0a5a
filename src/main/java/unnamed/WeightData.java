package unnamed;

/**
 * Row and column parent data of a child: its weight, whether a weighted child must fill its whole
 * share, and its own cross-axis alignment (null for the layout's).
 */
public final class WeightData {
    public float weight;
    public boolean fill = true;
    public SpecKey alignment;
}
