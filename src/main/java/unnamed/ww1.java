package unnamed;

/**
 * A segment kept ready, read without going back to its source.
 */
public interface ww1 {
    aq0 a();
}
