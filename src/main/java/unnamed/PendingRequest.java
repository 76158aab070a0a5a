package unnamed;

/**
 * Plain mutable holder for one request. Its fields carry no synchronisation.
 */
public final class PendingRequest {
    public ParentHandle parent;
    public RequestCallback callback;
    public Object tag;
    public RequestState state;
    public boolean cancelled;
}
