package unnamed;

/**
 * Source of an enabled flag, a reset action, and the current state and snapshot.
 */
public interface StateSource {
    boolean isEnabled();

    void reset();

    HookScope getState();

    Capability getSnapshot();
}
