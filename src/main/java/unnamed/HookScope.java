package unnamed;

/**
 * The install stages in the order installHooks runs them. The install tracker keeps the highest
 * ordinal reached, so COMPLETE comes last.
 */
public enum HookScope {
    CORE_VIEWS,
    POWER,
    PERFORMANCE,
    PRIVACY,
    MOTION,
    ALIGNMENT,
    NATIVE_SIGNAL,
    SIGNAL_RESOURCES,
    SIGNAL_SNAPSHOT,
    VIEW_SIGNAL,
    HANDOFF,
    CHARGING_ISLAND,
    KEYGUARD,
    HOME_PRIVACY,
    DEOPTIMIZE,
    COMPLETE
}
