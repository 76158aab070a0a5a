package unnamed;

import java.util.Map;

/**
 * Result of a measure pass, merged by kind: 2 is a plain layout (size, alignment lines and a
 * placement block run against the measuring scope), 1 and 0 wrap a subcomposed result (lookahead
 * or main pass) and record how many slots that pass used, 3 is a spring snapshot (values and a
 * lazily built delegate).
 */
public class LayoutResult implements MeasureOutcome, ResolvedAnimation {
    public byte kind;
    public LayoutState state;
    public int count;
    public LayoutResult measureResult;
    public Object delegate;
    public int primaryValue;
    public int secondaryValue;
    public int width;
    public int height;
    public Map lines;
    public Object block;
    public MeasureScope scope;
    public Evaluator rulers;
    public ResultExtras extras;

    public LayoutResult() {
        this.kind = 3;
    }

    public LayoutResult(byte kind) {
        this.kind = kind;
    }

    public int getSize() {
        return kind == 2 ? width : measureResult.getSize();
    }

    public int getCount() {
        return kind == 2 ? height : measureResult.getCount();
    }

    public Map getMap() {
        return kind == 2 ? lines : measureResult.getMap();
    }

    public final Map getAlignmentLines() {
        return getMap();
    }

    /** The rulers block, or null when the result sets no rulers. */
    public Evaluator getNext() {
        return kind == 2 ? rulers : measureResult.getNext();
    }

    public Evaluator getPrevious() {
        return kind == 2 ? rulers : measureResult.getPrevious();
    }

    public ResultExtras getTimer() {
        return kind == 2 ? extras : measureResult.getTimer();
    }

    /** Places the children. */
    public void flush() {
        switch (kind) {
            case 2:
                PlacementScope.run(block, new PlacementScope(scope, width));
                return;
            default:
                // The slots this pass composed are kept; the ones after them are disposed.
                SlotState slots = state.root;
                slots.currentIndex = count;
                measureResult.flush();
                slots.applyIndex(slots.currentIndex);
        }
    }

    public int getStart() {
        return getSize();
    }

    public int getEnd() {
        return getCount();
    }

    public void reset() {
        flush();
    }

    public Evaluator getBase() {
        return getNext();
    }
}
