package unnamed;

import java.util.HashMap;

/**
 * Alignment lines of a layout node (line to position) and whether they need recomputing after a
 * measure or a lookahead.
 */
public final class LayoutFlags {
    public final HashMap alignmentLines = new HashMap();
    public boolean measureDirty;
    public boolean lookaheadDirty;
    public boolean lookaheadPending;
}
