package unnamed;

/** A callback that runs with no arguments. */
public interface Callback extends Runnable {
}
