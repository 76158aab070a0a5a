package unnamed;

/** Modifier node that launches a pointer-input handler while attached. */
public final class FrameNode extends Frame {
    public PointerInput pointerInput;
}
