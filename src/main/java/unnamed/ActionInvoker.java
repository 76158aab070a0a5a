/*
 * Turns a two-argument invoke into one of three render calls chosen by kind. Each call gets the
 * Composer from the first argument along with the stored target and enabled flag; the second
 * argument is unused.
 */
package unnamed;

public final class ActionInvoker implements CoroutineScope {
    public final byte kind;

    public Object target;
    public boolean enabled;

    public ActionInvoker(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // target must match the cast for the kind: 1 expects a NoArgFunction, 0 a Combinable, and
        // any other value a WidgetState, or a ClassCastException is thrown.
        switch (this.kind) {
            case 1:
                NoArgFunction dispatcher2 = (NoArgFunction)this.target;
                Comparisons.render(this.enabled, dispatcher2, composer, LayoutUtilsKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                WidgetState widgetState = (WidgetState)this.target;
                Widgets.render(widgetState, this.enabled, composer, LayoutUtilsKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            case 0:
                Combinable combinable = (Combinable)this.target;
                ElementOps.render(combinable, composer, LayoutUtilsKt.updateChangedFlags(1), this.enabled ? 1 : 0);
                return Unit.INSTANCE;
        }
    }
}
