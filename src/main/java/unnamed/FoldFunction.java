package unnamed;

/**
 * Fold step over a context: takes the value so far and the next element, returns the new value.
 */
public interface FoldFunction {
    Object invoke(Object value, Object element);
}
