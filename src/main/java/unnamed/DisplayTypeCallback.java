package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/**
 * The bound SIM's display info callback, for the network type override.
 */
public final class DisplayTypeCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public TelephonyListener listener;
    public int subscriptionId;

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        listener.onDisplayInfo(this, telephonyDisplayInfo);
    }
}
