package unnamed;

/**
 * Kind 21: semantics of a title text, marked as a heading.
 */
public final class TitleModifierHolder implements ActionFunction {
    public final byte kind;

    public TitleModifierHolder(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        ((PropertyReceiver) receiver).set(PropertyKeys.heading, Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
