package unnamed;

/** A request to register a back callback for an owner. */
public final class Request {
    public BackEventRecord callback;
    public CallbackOwner owner;
}
