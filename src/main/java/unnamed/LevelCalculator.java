package unnamed;

import java.lang.reflect.Method;

/**
 * A Wi-Fi level from a static calculator of the System UI build: the tracker's bucket function
 * (context, 2.4 GHz, rssi, WifiManager) or the MIUI one (context, 2.4 GHz, rssi).
 */
public final class LevelCalculator implements WifiLevelFunction {
    public final NetworkState owner;
    public final boolean forBucket;
    public final Method method;

    public LevelCalculator(NetworkState owner, boolean forBucket, Method method) {
        this.owner = owner;
        this.forBucket = forBucket;
        this.method = method;
    }

    @Override
    public final int levelFor(int rssi, boolean is24GHz) {
        try {
            Object level = forBucket
                    ? method.invoke(null, owner.context, is24GHz, rssi, owner.wifiManager)
                    : method.invoke(null, owner.context, is24GHz, rssi);
            return (Integer) level;
        } catch (ReflectiveOperationException e) {
            return -1;
        }
    }
}
