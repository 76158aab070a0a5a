/*
 * Mutable LayoutResult whose start, end and map fields are set directly by callers; the getters
 * return those fields, getBase always returns null and reset does nothing.
 */
package unnamed;

import java.util.Map;

public final class BoundedMapState extends LayoutResult {
    public int start;
    public int end;
    public Map map;

    public BoundedMapState() {
    }

    @Override
    public final void reset() {
    }

    @Override
    public final int getStart() {
        return this.start;
    }

    @Override
    public final int getEnd() {
        return this.end;
    }

    @Override
    public final Evaluator getBase() {
        return null;
    }

    @Override
    public final Map getMap() {
        return this.map;
    }
}
