package unnamed;

/** Where back callbacks go: a dispatcher, or else the holder whose dispatcher takes them. */
public final class CallbackPair {
    public BackDispatcher dispatcher;
    public BackCallback holder;
}
