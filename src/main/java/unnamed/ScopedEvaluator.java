package unnamed;

/**
 * A value derived from a colour scheme, such as a role's palette, tone or contrast curve.
 */
public interface ScopedEvaluator {
    Object evaluate(EvalContext scheme);
}
