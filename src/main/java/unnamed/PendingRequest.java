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
    // The waiting continuation, resumed or cancelled with the request.
    public CancellableRequest continuation;
    // The registrants of a connection, removed one by one as their handles close.
    public ArrayVector registrants;
    // Told each time the last registrant is removed.
    public EmptyListener emptyListener;
}
