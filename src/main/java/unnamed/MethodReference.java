package unnamed;

/**
 * Bound method references, merged: kind picks the method. Kinds 2 to 10 call flushSettings and
 * 15 finishExpansionPreview on a ThemeSettings, 24 calls setThemeKeyColor with its argument, and
 * the reference made without a kind calls scheduleFrameEndCallback on a FrameClock.
 */
public class MethodReference extends BoundReference implements NoArgFunction, Evaluator, ReferenceFunction {
    public final byte kind;

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this(arity, receiver, owner, name, signature, flags, (byte) -1);
    }

    public MethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 15:
                ((ThemeSettings) this.receiver).resetBlur();
                return Unit.INSTANCE;
            default:
                ((ThemeSettings) this.receiver).flushPending();
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 24:
                ((ThemeSettings) this.receiver).setThemeKeyColor(((Number) value).intValue());
                return Unit.INSTANCE;
            default:
                return ((FrameClock) this.receiver).scheduleFrameEndCallback((HookBuilder) value);
        }
    }

    @Override
    public final Object evaluate(Object value) {
        return invoke(value);
    }

    @Override
    public final Object apply(Object value) {
        return invoke(value);
    }
}
