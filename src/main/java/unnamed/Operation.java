package unnamed;

/**
 * A collector's slot in a shared flow: tryStart takes it for the flow, and drain frees it and
 * returns the continuations to resume.
 */
public abstract class Operation {
    public abstract boolean tryStart(SlotOwner owner);

    public abstract Continuation2[] drain(SlotOwner owner);
}
