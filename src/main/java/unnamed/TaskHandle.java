package unnamed;

/**
 * Handle of a launched task: Job under the name its callers use.
 */
public interface TaskHandle extends Job {
}
