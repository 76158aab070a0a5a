package unnamed;

import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyDisplayInfo;

/**
 * Takes the telephony callbacks of a network tracker: those of the bound SIM's callbacks update
 * its state, those of the polled second SIM's callback the second SIM's fields. Callbacks of an
 * earlier binding are ignored.
 */
public final class TelephonyListener {
    public final NetworkState owner;
    public final byte kind;

    public TelephonyListener(NetworkState owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    private boolean bound(Object callback) {
        NetworkState owner = this.owner;
        return owner.started && (callback == owner.dataTelephonyCallback || callback == owner.displayTypeCallback);
    }

    private boolean secondary(DataTelephonyCallback callback) {
        return callback.kind == 1 && owner.isCurrentCallback(callback);
    }

    public final void onSignalStrengths(DataTelephonyCallback callback, SignalStrength strength) {
        NetworkState owner = this.owner;
        if (bound(callback)) {
            owner.cellLevel = owner.extractCellLevel(strength);
            owner.updateCellularLevel();
            owner.cancelRetry();
            owner.dispatchUpdate();
        } else if (secondary(callback)) {
            owner.signalState.otherSimLevel = strength == null ? -1 : Math.max(0, Math.min(4, strength.getLevel()));
            owner.dispatchUpdate();
        }
    }

    public final void onServiceState(DataTelephonyCallback callback, ServiceState state) {
        NetworkState owner = this.owner;
        if (bound(callback)) {
            owner.onServiceStateChanged(state);
            owner.cancelRetry();
            owner.dispatchUpdate();
        } else if (secondary(callback) && state != null) {
            DeviceStatus status = owner.signalState;
            status.otherSimRegistered = true;
            status.otherSimInService = state.getState() == ServiceState.STATE_IN_SERVICE;
            owner.dispatchUpdate();
        }
    }

    public final void onDataConnection(DataTelephonyCallback callback) {
        if (bound(callback)) {
            owner.refreshNetworkType();
            owner.refreshDataEnabled();
            owner.dispatchUpdate();
        }
    }

    public final void onDataActivity(DataTelephonyCallback callback) {
        if (bound(callback)) {
            owner.onDataActivity();
        }
    }

    public final void onDisplayInfo(DisplayTypeCallback callback, TelephonyDisplayInfo info) {
        NetworkState owner = this.owner;
        if (bound(callback)) {
            owner.networkTypeState.override = info.getOverrideNetworkType();
            owner.technologySource = "display-info";
            owner.updateTechnology();
            owner.dispatchUpdate();
        }
    }
}
