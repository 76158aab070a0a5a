package unnamed;

import java.lang.invoke.VarHandle;

final class ModifierNode extends ModifierNodeElement {
    public Evaluator owner;

    @Override
    public final Frame create() {
        DelegatingMeasure delegatingMeasure = new DelegatingMeasure();
        LayoutDirection rtlProvider = Defaults.direction;
        Evaluator callback = this.owner;
        CallbackNode fade = new CallbackNode();
        fade.delegate = delegatingMeasure;
        fade.callback = callback;
        delegatingMeasure.layout = fade;

        HookBuilder hook = new HookBuilder((byte) 5);
        hook.target = fade;
        VarHandle.storeStoreFence();

        delegatingMeasure.owner = hook;
        VarHandle.storeStoreFence();
        return fade;
    }

    @Override
    public final void update(Frame frame) {
        CallbackNode fade = (CallbackNode) frame;
        fade.callback = this.owner;
        fade.onCallbackChanged();
    }

    @Override
    public final int hashCode() { return this.owner.hashCode(); }

    @Override
    public final boolean equals(Object object) {
        // Owners are compared by identity. Identical owners give the same hashCode, so equals and
        // hashCode agree.
        if (this == object) { return true; }
        if (!(object instanceof ModifierNode)) {
            return false;
        }
        return this.owner == ((ModifierNode) object).owner;
    }
}
