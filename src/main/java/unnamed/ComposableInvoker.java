/*
 * Replays a stored Invocable against a stored binding and the Composer passed to invoke. Kind is
 * fixed by the constructor, but both switch branches make the same call with
 * updateChangedFlags(7).
 */
package unnamed;

public final class ComposableInvoker implements BiCallback {
    public Invocable invoke;
    public NoArgFunction binding;
    /**
     * Set only by the constructor; every value leads to the same call in invoke.
     */
    public final byte kind;

    public ComposableInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                // The incoming changed argument is ignored, and updateChangedFlags(7) is passed instead.
                invoke.apply(binding, (Composer) composer, LayoutUtilsKt.updateChangedFlags(7));
                return UnitValue.INSTANCE;
            default:
                invoke.apply(binding, (Composer) composer, LayoutUtilsKt.updateChangedFlags(7));
                return UnitValue.INSTANCE;
        }
    }
}
