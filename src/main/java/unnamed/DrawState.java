package unnamed;

/**
 * An install stage: its scope, the capability it serves, whether its failure stops the install,
 * and the step that does the work.
 */
public final class DrawState implements StateSource {
    public HookScope priority;
    public Capability capability;
    public boolean enabled;
    public HookStep source;

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final void reset() {
        source.run();
    }

    @Override
    public final HookScope getState() {
        return priority;
    }

    @Override
    public final Capability getSnapshot() {
        return capability;
    }
}
