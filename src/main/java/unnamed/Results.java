package unnamed;

/**
 * Builders of result values.
 */
public final class Results {
    private Results() {
    }

    /**
     * The failed result carrying exception.
     */
    public static FailureResult failure(Throwable exception) {
        return LayoutUtilsKt.wrapThrowable(exception);
    }

    public static WeightedValue of(Object value, double weight) {
        return new WeightedValue(value, weight);
    }
}
