package unnamed;

/**
 * Functions built by kind. Kind 1 is the dispatcher key's safe cast: it answers an element that is
 * a Dispatcher, and null for any other. Kind 5 is a drag element's can-drag check: every pointer
 * may start a drag. Kind 7 (no argument) makes a fresh key, equal only to itself.
 */
public final class KeyFactory implements Evaluator, Dispatcher2 {
    public final byte kind;

    public KeyFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object evaluate(Object element) {
        if (kind == 5) {
            return Boolean.TRUE;
        }
        return element instanceof Dispatcher ? element : null;
    }

    @Override
    public final Object invoke() {
        return new Object();
    }
}
