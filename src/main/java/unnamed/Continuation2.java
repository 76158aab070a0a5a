package unnamed;

/**
 * A continuation under its short names: f is its context and h resumes it with a result, where a
 * FailureResult resumes it with an exception.
 */
public interface Continuation2 {
    KeyedContext f();

    void h(Object result);
}
