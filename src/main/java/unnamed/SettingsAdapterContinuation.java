/*
 * Continuation for SettingsAdapter.installProfile. On resume it stores the result, sets the sign
 * bit of resultFlags, and calls installProfile again with itself and a null first argument.
 */
package unnamed;

public final class SettingsAdapterContinuation extends ContinuationBase {
    public final SettingsAdapter adapter;
    public InterceptedFrame pendingState;
    public Object result;
    public int resultFlags;

    public SettingsAdapterContinuation(SettingsAdapter settingsAdapter, Continuation2 continuation2) {
        super(continuation2);
        this.adapter = settingsAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        SettingsAdapter settingsAdapter = this.adapter;
        return settingsAdapter.installProfile(null, this);
    }
}
