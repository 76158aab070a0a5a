package unnamed;

import java.util.Map;

/**
 * A coordinator in a layout node's chain; outer is the coordinator that wraps it, up to the node's
 * outermost. Each reports the alignment lines it measured.
 */
public abstract class ChainNode {
    public ChainNode outer;

    /** Alignment lines measured at this coordinator, by line. */
    public abstract Map alignmentLines();
}
