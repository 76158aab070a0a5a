package unnamed;

/**
 * A value with the weight it carries.
 */
public final class WeightedValue {
    public final Object value;
    public final double weight;

    public WeightedValue(Object value, double weight) {
        this.value = value;
        this.weight = weight;
    }
}
