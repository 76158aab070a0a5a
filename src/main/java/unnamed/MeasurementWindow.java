package unnamed;

/**
 * The time after data activity during which the network state counts as fresh.
 */
public final class MeasurementWindow {
    public boolean open;
    public long startedAt;
}
