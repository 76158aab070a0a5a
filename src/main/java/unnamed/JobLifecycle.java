package unnamed;

/**
 * Lifecycle of an object held by a composition: started when remembered, stopped when forgotten,
 * abandoned when the composition that made it was dropped.
 */
public interface JobLifecycle {
    void onStart();

    void onStop();

    void onAbandon();
}
