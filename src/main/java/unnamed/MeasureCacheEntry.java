/*
 * Pairs a MeasureOwner with a long key and adds no behavior to FlowOperators.
 */
package unnamed;

public final class MeasureCacheEntry extends FlowOperators
{
    public MeasureOwner owner;
    public long measuredKey;
}
