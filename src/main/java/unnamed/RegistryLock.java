package unnamed;

/** Monitor that guards a saved-state registry's provider map. */
public final class RegistryLock {
}
