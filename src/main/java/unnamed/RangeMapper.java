/*
 * Kind 0 turns a progress value into a number within range: it clamps to [0, 1], interpolates, and
 * then either quantizes into steps or snaps to the nearest stop within tolerance. Other kinds
 * write range info and a set-value action onto a property receiver. The fields must be filled in
 * for the chosen kind before apply runs.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class RangeMapper implements Evaluator {
    @Override
    public Object apply(Object progress) {
        switch (this.kind) {
            case 0: {
                float[] stops = (float[]) this.stops;
                float v = (Float) progress;
                float v01 = UtilityHelpers.coerceInFloat(v, 0f, 1f);
                float lower = this.range.start;
                float upper = this.range.end;
                // Plain linear interpolation; for example, range 0..10 with progress 0.3 gives
                // 3.0.
                float result = (1f - v01) * lower + v01 * upper;
                // A positive steps count takes precedence, so the stops are ignored whenever steps
                // is above zero.
                if (this.steps > 0) {
                    // Quantize into (steps + 1) equal intervals
                    int intervals = this.steps + 1;
                    // For example, steps 4 gives 5 intervals; progress 0.33 rounds 1.65 to slot 2,
                    // which is 2/5 of range 0..10, or 4.0.
                    int slot = Math.round(v01 * intervals);
                    slot = UtilityHelpers.coerceInInt(slot, 0, intervals);
                    result = (float) ((upper - (double) lower) * slot / intervals + lower);
                } else if (stops.length != 0) {
                    // Snap to nearest stop within tolerance
                    float bestStop = stops[0];
                    float bestDist = Math.abs(bestStop - v01);
                    // Only a strictly smaller distance replaces the best stop, so on a tie the
                    // earlier stop wins.
                    for (int i = 1, n = stops.length; i < n; i++) {
                        float stop = stops[i];
                        float dist = Math.abs(stop - v01);
                        if (dist < bestDist) {
                            bestStop = stop;
                            bestDist = dist;
                        }
                    }
                    // For example, stops {0.5}, tolerance 0.1 and progress 0.45 snap to 0.5,
                    // giving 5.0 on 0..10; progress 0.3 is too far and keeps 3.0.
                    if (bestDist < this.tolerance) {
                        result = (1f - bestStop) * lower + bestStop * upper;
                    }
                }
                return result;
            }
            default: {
                ValueSetter setter = (ValueSetter) stops;
                PropertyReceiver frame = (PropertyReceiver) progress;

                // A negative or zero steps count is written as 0.
                RangeInfo sliderData = new RangeInfo(
                        tolerance,
                        UtilityHelpers.createFloatPair(range.start, range.end),
                        steps > 0 ? steps : 0);
                frame.set(PropertyKeys.RANGE_INFO, sliderData);

                Tag node = new Tag((byte) 7);
                node.first = range;
                node.second = setter;
                // Orders the writes to node's fields before the store that hands node to the
                // frame.
                VarHandle.storeStoreFence();
                frame.set(ActionKeys.SET_VALUE, new ActionEntry(null, node));
                return UnitResult.INSTANCE;
            }
        }
    }

    /**
     * Largest distance at which kind 0 snaps to a stop; kind 1 writes it into RangeInfo.
     */
    public float tolerance;
    public FloatRange range;

    public final byte kind;
    // Snap stops (float[]) for kind 0, the value setter otherwise
    public Object stops;
    /**
     * Number of steps; kind 0 quantizes only when it is positive.
     */
    public int steps;

    public RangeMapper(byte kind) {
        this.kind = kind;
    }
}
