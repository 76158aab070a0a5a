package unnamed;

/**
 * The start strategies of a shared state: EAGERLY starts collecting its upstream at once.
 */
public enum StartStrategies implements StartStrategy {
    EAGERLY
}
