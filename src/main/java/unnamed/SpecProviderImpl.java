/*
 * One shared provider returns the same Spec, built once with 1.0F and 1500.0F, for every index;
 * the argument is ignored.
 */
package unnamed;

public final class SpecProviderImpl implements SpecProvider {
    public static final SpecProviderImpl INSTANCE;
    public static final Spec defaultSpec;

    static {
        SpecProviderImpl impl = new SpecProviderImpl();
        INSTANCE = impl;

        Spec spec = new Spec(1.0F, 1500.0F);
        defaultSpec = spec;
    }

    @Override
    public final SpecBase get(int i) {
        return defaultSpec;
    }
}
