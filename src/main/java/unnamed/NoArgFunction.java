package unnamed;

/**
 * No-argument function. Implementers name it invoke, run, execute, resolve, getValue, get, produce
 * or dispatch; each default calls the next name, round to invoke, so an implementer overrides one
 * of them.
 */
public interface NoArgFunction {
    default Object invoke() {
        return run();
    }

    default Object run() {
        return execute();
    }

    default Object execute() {
        return resolve();
    }

    default Object resolve() {
        return getValue();
    }

    default Object getValue() {
        return get();
    }

    default Object get() {
        return produce();
    }

    default Object produce() {
        return dispatch();
    }

    default Object dispatch() {
        return invoke();
    }
}
