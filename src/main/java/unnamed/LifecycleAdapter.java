package unnamed;

/**
 * Merged lifecycle observer by kind: 1 sets up an activity's view-model cache on the first event,
 * 2 drops an activity's recreation entry at ON_CREATE, 3 restores saved-state handles at
 * ON_CREATE. Each removes itself once done.
 */
public final class LifecycleAdapter implements StateObserver {
    public final byte kind;
    public Object target;

    public LifecycleAdapter(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Event event) {
        switch (kind) {
            case 1:
                ((ComponentActivity) target).getCache();
                owner.g().removeObserver(this);
                return;
            case 2: {
                if (event != Event.ON_CREATE) {
                    throw new AssertionError("Next event must be ON_CREATE");
                }
                owner.g().removeObserver(this);
                // The app registers no recreated classes, so the entry is consumed and dropped.
                ((ComponentActivity) target).savedStateBinding.savedState.consumeRestored("androidx.savedstate.Restarter");
                return;
            }
            default: {
                if (event != Event.ON_CREATE) {
                    throw new IllegalStateException("Next event must be ON_CREATE, it was " + event);
                }
                owner.g().removeObserver(this);
                ((SavedStateHandlesHolder) target).performRestore();
                return;
            }
        }
    }
}
