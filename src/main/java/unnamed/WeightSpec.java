package unnamed;

/**
 * A font weight from 1 to 1000; 400 is normal and 700 bold.
 */
public final class WeightSpec {
    public static final WeightSpec NORMAL = new WeightSpec(400);
    public static final WeightSpec BOLD = new WeightSpec(700);

    public final int weight;

    public WeightSpec(int weight) {
        if (weight < 1 || weight > 1000) {
            throw new IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: " + weight);
        }
        this.weight = weight;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WeightSpec && ((WeightSpec) other).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }

    @Override
    public String toString() {
        return "FontWeight(weight=" + weight + ')';
    }
}
