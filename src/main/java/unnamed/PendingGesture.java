package unnamed;

/** Keyguard-layout latch: latched once shown while merged, hold while hidden after that. */
public final class PendingGesture {
    public boolean latched;
    public boolean hold;
}
