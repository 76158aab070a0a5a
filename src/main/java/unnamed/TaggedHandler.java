package unnamed;

/** A shared constant of ComposeHelpers, tagged by kind. */
public final class TaggedHandler {
    public final byte kind;

    public TaggedHandler(byte kind) {
        this.kind = kind;
    }
}
