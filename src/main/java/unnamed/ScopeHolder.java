package unnamed;

/**
 * SCOPE saves a value as it is.
 */
public final class ScopeHolder implements BinaryFunction {
    public static final ScopeHolder SCOPE = new ScopeHolder();

    @Override
    public Object invoke(Object scope, Object value) {
        return value;
    }
}
