package unnamed;

/** A callback that a battery host can hold. */
public interface HostCallback {
}
