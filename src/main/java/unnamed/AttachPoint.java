package unnamed;

/** One attach point of the host's transform: start, current or target. */
public final class AttachPoint {
}
