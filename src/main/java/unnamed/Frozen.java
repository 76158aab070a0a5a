package unnamed;

/** A layer block that turns the layer by a fixed angle (kind 1), the angle of owner rounded. */
public final class Frozen implements ActionFunction {
    public final byte kind;
    public Ring owner;
    public float value;

    public Frozen(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        ((LayerScope) scope).setRotationZ(value);
        return Unit.INSTANCE;
    }
}
