package unnamed;

/**
 * One-argument function. Implementers name it invoke, evaluate or apply; each default calls the
 * next name, round to invoke, so an implementer overrides one of them. Evaluator is the same
 * function under another name.
 */
public interface ActionFunction {
    default Object invoke(Object value) {
        return evaluate(value);
    }

    default Object evaluate(Object value) {
        return apply(value);
    }

    default Object apply(Object value) {
        return invoke(value);
    }
}
