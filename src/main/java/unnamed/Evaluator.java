package unnamed;

/**
 * A function of one argument: ActionFunction under the name most callers type it by, so an
 * Evaluator goes wherever an ActionFunction is taken. setValue hands a new value to a setter
 * function.
 */
public interface Evaluator extends ActionFunction {
    default void setValue(Object value) {
        invoke(value);
    }
}
