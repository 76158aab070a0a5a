package unnamed;

/** Receives every lifecycle event of the owner it observes. */
public interface StateObserver {
    void onStateChanged(LifecycleOwner owner, Event event);
}
