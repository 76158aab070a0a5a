package unnamed;

/**
 * A value with the weight it carries.
 */
public final class Result2 {
    public final Object value;
    public final double weight;

    public Result2(Object value, double weight) {
        this.value = value;
        this.weight = weight;
    }
}
