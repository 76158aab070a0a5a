package unnamed;

/** Base of back-callback records. */
public abstract class BaseCallback {
}
