package unnamed;

/**
 * A handle that a handler was installed under.
 */
public interface Detachable {
}
