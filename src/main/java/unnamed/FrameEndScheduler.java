package unnamed;

/**
 * Schedules a callback to run once the current frame has ended.
 */
public interface FrameEndScheduler {
    CancellationHandle schedule(HookBuilder callback);
}
