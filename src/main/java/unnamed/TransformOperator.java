package unnamed;

/**
 * A suspending transform, resumed through its TransformContinuation.
 */
public interface TransformOperator {
    Object transform(Object value, TransformContinuation continuation);
}
