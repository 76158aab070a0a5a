package unnamed;

/**
 * Back reference from a frame state's holder to the frame state that owns it.
 */
public final class HolderState {
    public FrameState owner;
}
