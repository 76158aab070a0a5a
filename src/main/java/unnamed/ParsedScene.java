package unnamed;

/**
 * Result of parsing a stored scene: the device status is written into the caller's object, and
 * trailingFlag is whether the preview was expanded.
 */
public final class ParsedScene {
    public boolean trailingFlag;
}
