package unnamed;

/**
 * Boxed packed long value, e.g. an offset with x in the high and y in the low 32 bits.
 */
public final class Result {
    public final long value;

    public Result(long value) {
        this.value = value;
    }

    public static Result box(long value) {
        return new Result(value);
    }

    public static Result wrap(long value) {
        return new Result(value);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Result && ((Result) other).value == this.value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public String toString() {
        return "Result(" + this.value + ")";
    }
}
