package unnamed;

/**
 * Monitor object for synchronized blocks.
 */
public final class Lock {
}
