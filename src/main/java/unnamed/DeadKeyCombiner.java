package unnamed;

/**
 * Remembers the accent of a dead key until the next key combines with it.
 */
public final class DeadKeyCombiner {
    public Integer deadCharCode;
}
