package unnamed;

/**
 * Entry registered in a registry's list under a key until it unregisters.
 */
public interface RegistryEntry {
}
