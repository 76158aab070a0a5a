package unnamed;

/**
 * Steps of the generated hashCode and toString of the colour holders.
 */
public abstract class OutlinedCalls {
    /** Adds the hash of a packed colour to hash, then multiplies by factor. */
    public static final int hashStep(long value, int hash, int factor) {
        return (hash + Long.hashCode(value)) * factor;
    }

    public static final StringBuilder concatBuilder(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }
}
