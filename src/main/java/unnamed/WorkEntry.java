package unnamed;

/**
 * One pending work item of a WorkRegistry.
 */
public final class WorkEntry {
}
