package unnamed;

/** Callbacks a node reports its changes to. */
public interface NodeCallbacks {
}
