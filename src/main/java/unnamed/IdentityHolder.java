package unnamed;

/**
 * IDENTITY restores a value as it was saved.
 */
public final class IdentityHolder implements ActionFunction {
    public static final IdentityHolder IDENTITY = new IdentityHolder();

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
