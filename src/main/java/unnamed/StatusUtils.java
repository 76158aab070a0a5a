package unnamed;

import android.content.Context;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

/**
 * Reads the followed second SIM's service state and level at once, instead of waiting for its
 * first callback.
 */
public final class StatusUtils {
    public static void refreshSecondarySim(Context context, DeviceStatus status) {
        if (!status.dualSim || status.dualSimType < 0) {
            return;
        }
        try {
            TelephonyManager telephony = context.getSystemService(TelephonyManager.class).createForSubscriptionId(status.dualSimType);
            ServiceState service = telephony.getServiceState();
            if (service != null) {
                status.otherSimRegistered = true;
                status.otherSimInService = service.getState() == ServiceState.STATE_IN_SERVICE;
            }
            SignalStrength strength = telephony.getSignalStrength();
            if (strength != null) {
                status.otherSimLevel = Math.max(0, Math.min(4, strength.getLevel()));
            }
        } catch (RuntimeException ignored) {
            // Without phone state access the callbacks fill the fields later.
        }
    }
}
