package unnamed;

/** A callback a host view runs on its handler. */
public interface ViewCallback extends Runnable {
}
