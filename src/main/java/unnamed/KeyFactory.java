package unnamed;

/**
 * Functions built by kind. Kind 1 is the dispatcher key's safe cast: it answers an element that is
 * a Dispatcher, and null for any other. Kind 5 is a drag element's can-drag check: every pointer
 * may start a drag. Kind 7 makes a fresh key, equal only to itself, whatever its argument.
 */
public final class KeyFactory implements Evaluator {
    public final byte kind;

    public KeyFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object evaluate(Object element) {
        switch (kind) {
            case 5:
                return Boolean.TRUE;
            case 7:
                return new Object();
            default:
                return element instanceof Dispatcher ? element : null;
        }
    }
}
