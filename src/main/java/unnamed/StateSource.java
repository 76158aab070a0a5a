package unnamed;

/**
 * An install stage. isEnabled tells whether it is required, reset installs it, getState is its
 * scope and getSnapshot its capability; install, scope, capability and isRequired name the same.
 */
public interface StateSource {
    boolean isEnabled();

    void reset();

    HookScope getState();

    Capability getSnapshot();

    default void install() {
        reset();
    }

    default HookScope scope() {
        return getState();
    }

    default Capability capability() {
        return getSnapshot();
    }

    default boolean isRequired() {
        return isEnabled();
    }
}
