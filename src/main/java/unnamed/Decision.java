package unnamed;

/**
 * A three-way choice; SwitchMaps maps Yes.
 */
public enum Decision {
    No,
    Default,
    Yes
}
