package unnamed;

/** The click action of a toggle (kind 4): hands the callback the value flipped. */
public final class Params implements NoArgFunction {
    public final byte kind;
    public Object callback;
    public boolean value;

    public Params(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (callback instanceof Evaluator) {
            ((Evaluator) callback).invoke(!value);
        } else if (callback instanceof ActionFunction) {
            ((ActionFunction) callback).invoke(!value);
        }
        return Unit.INSTANCE;
    }
}
