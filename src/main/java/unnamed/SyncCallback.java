package unnamed;

/**
 * Aligns the control center's visual copies after a native location update.
 */
public final class SyncCallback implements Runnable {
    public MotionAlignmentHook owner;

    @Override
    public final void run() {
        owner.syncVisualCopies();
    }
}
