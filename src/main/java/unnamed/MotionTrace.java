package unnamed;

/** Ring buffer of motion samples: head is the next write slot, size the filled count. */
public final class MotionTrace {
    public final Object[] samples = new Object[64];
    public int head;
    public int size;
}
