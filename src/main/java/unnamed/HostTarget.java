package unnamed;

/** The object a context sink applies a context to. */
public interface HostTarget {
}
