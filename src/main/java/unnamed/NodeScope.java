package unnamed;

/** The scope a painter node runs in. */
public interface NodeScope {
}
