package unnamed;

/** Ring buffer of the last motion traces: head is the next write slot, size the filled count. */
public final class MotionTrace {
    public final String[] samples = new String[64];
    public int head;
    public int size;

    public final void record(String trace) {
        samples[head] = trace;
        head = (head + 1) % samples.length;
        if (size < samples.length) {
            size++;
        }
    }
}
