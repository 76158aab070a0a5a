package unnamed;

import java.util.LinkedHashMap;

/**
 * The subcompositions of a layout node, by slot id, and how many the current pass has used.
 */
public final class SubcompositionState {
    public final LinkedHashMap slots = new LinkedHashMap();
    public int currentIndex;

    /** Starts over for a reused node; deactivate also drops the slots. */
    public final void reset(boolean deactivate) {
        this.currentIndex = 0;
        if (deactivate) {
            this.slots.clear();
        }
    }
}
