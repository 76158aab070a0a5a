package unnamed;

/**
 * One way to turn an RSSI into Wi-Fi bars; a negative result means no answer.
 */
public interface WifiLevelFunction {
    int levelFor(int rssi, boolean is24GHz);
}
