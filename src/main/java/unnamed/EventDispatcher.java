package unnamed;

/** Default value of a local (kind 19): none. */
public final class EventDispatcher implements NoArgFunction {
    public final byte kind;

    public EventDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
