package unnamed;

/**
 * Functions built by kind. Kind 1 is the dispatcher key's safe cast: it answers an element that is
 * a Dispatcher, and null for any other.
 */
public final class KeyFactory implements Evaluator {
    public final byte kind;

    public KeyFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object evaluate(Object element) {
        return element instanceof Dispatcher ? element : null;
    }
}
