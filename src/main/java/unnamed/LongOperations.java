/*
 * Contract for operations on long values: combining two values, transforming one, and testing one
 * for validity.
 */
package unnamed;

public interface LongOperations {
    long combine(long a, long b);

    long transform(long value);

    boolean isValid(long value);
}
