/*
 * Runs one of two actions chosen by kind: 0 returns the boxed value of the holder's current
 * stateFlow entry, and any other kind clears holder.active and returns EmptyResult.INSTANCE;
 * holder must be set before invoke.
 */
package unnamed;

public final class StateLambda implements NoArgFunction {
    public final byte kind;
    public SettingsBinder holder;

    public StateLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StateValue.box(((StateValue) this.holder.stateFlow.getValue()).value);
            case 1:
                this.holder.active = false;
                return EmptyResult.INSTANCE;
            default:
                this.holder.active = false;
                return EmptyResult.INSTANCE;
        }
    }
}
