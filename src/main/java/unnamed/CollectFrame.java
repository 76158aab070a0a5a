package unnamed;

/**
 * Frame of SettingsAdapter.installProfile: label is where it resumes (the sign bit marks a
 * resume), result the value it resumes with, savedCollector the collector it holds meanwhile.
 */
public final class CollectFrame extends ContinuationBase {
    public final SettingsAdapter adapter;
    public Object result;
    public int label;
    public InterceptedFrame savedCollector;

    public CollectFrame(SettingsAdapter adapter, CoroutineFrame completion) {
        super(completion);
        this.adapter = adapter;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.adapter.installProfile(null, this);
    }
}
