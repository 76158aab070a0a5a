package unnamed;

/**
 * Kind 0: semantics of the theme icon, which reads as the theme it switches to.
 */
public final class RotationEvaluator implements Evaluator {
    public final byte kind;
    public boolean enabled;

    public RotationEvaluator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver) {
        SemanticsSetters.setDescription((PropertyReceiver) receiver, enabled ? "切换到浅色" : "切换到深色");
        return Unit.INSTANCE;
    }
}
