package unnamed;

/**
 * The last measured Wi-Fi level and when it was taken; pending while connected without a level.
 */
public final class WifiMeasurement {
    public int level = -1;
    public long timestamp;
    public boolean pending;
}
