package unnamed;

/**
 * Adapter that wraps a function; equality goes by the wrapped function's identity.
 */
public interface DelegatingFunction {
    FunctionIdentity getIdentity();
}
