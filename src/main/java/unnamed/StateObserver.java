package unnamed;

/** Receives every lifecycle event of the owner it observes. */
public interface StateObserver {
    void onStateChanged(wl0 owner, Event event);
}
