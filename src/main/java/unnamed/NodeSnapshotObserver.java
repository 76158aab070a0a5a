package unnamed;

/**
 * An owner's observer of the state reads made while measuring, laying out or drawing its nodes.
 * observer is the object that runs observed blocks; here the owner's observer does it itself.
 */
public final class NodeSnapshotObserver {
    public final NodeSnapshotObserver observer = this;
    public ObserverCallback lookaheadMeasureCallback;

    /**
     * Runs block; when a state it read changes, onChanged (an Evaluator) is called with target on
     * the main looper.
     */
    public final void observeReads(final Object target, final Object onChanged, Object block) {
        SnapshotOps.observeReads(new Runnable() {
            @Override
            public void run() {
                ((Evaluator) onChanged).invoke(target);
            }
        }, (NoArgFunction) block);
    }
}
