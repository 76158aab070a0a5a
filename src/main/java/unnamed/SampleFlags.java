package unnamed;

/**
 * Wi-Fi sample history: a sample was measured, it was connected, and a connected sample was
 * followed by a disconnected one.
 */
public final class SampleFlags {
    public boolean measured;
    public boolean connected;
    public boolean stale;
}
