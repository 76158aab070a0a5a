package unnamed;

/**
 * OverflowMode under the name some callers use.
 */
public interface OverflowPolicy {
    OverflowMode SUSPEND = OverflowMode.SUSPEND;
}
