package unnamed;

/**
 * What a disposable effect returns: released when the effect leaves the composition.
 */
public interface Releasable {
    void release();
}
