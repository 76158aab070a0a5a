package unnamed;

import java.util.HashMap;

/**
 * Alignment lines of a node: their positions by line, whether they were read during measure or
 * layout, and whether they must be computed again (dirty).
 */
public final class Gate {
    public final HashMap lineMap = new HashMap();
    public boolean dirty = true;
    public boolean usedDuringMeasure;
    public boolean usedDuringLayout;
    public Evaluator flag;
    public CallbackOwner registry;
}
