package unnamed;

/**
 * What a full buffer does with a new value: SUSPEND the sender, or drop the oldest or the latest
 * value. OverflowPolicy is the same under another name.
 */
public enum OverflowMode implements OverflowPolicy {
    SUSPEND,
    DROP_OLDEST,
    DROP_LATEST
}
