package unnamed;

/**
 * Brings a shared group that entered its mode before the transition reached its target up to date
 * (kind 1): it moves its current alpha, scale, offset and origin to their targets, then mutates.
 */
public final class CatchUpTask implements CoroutineScope {
    public final byte kind;
    public final StateRecord record;

    public CatchUpTask(StateRecord record, Continuation2 completion, byte kind) {
        this.kind = kind;
        this.record = record;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        StateGroup group = this.record.group;
        if (group.getStatus() != AuState.MutatingPendingCatchUp) {
            return Unit.INSTANCE;
        }
        group.status.setValue(AuState.MutatingCatchingUp);
        group.currentAlpha = group.targetAlpha;
        group.currentScale = group.targetScale;
        group.currentOffset = group.targetOffset;
        group.currentOrigin = group.targetOrigin;
        group.values.progress.setFloatValue(1.0F);
        group.status.setValue(AuState.Mutating);
        return Unit.INSTANCE;
    }
}
