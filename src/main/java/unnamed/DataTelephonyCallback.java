package unnamed;

import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyCallback;

/**
 * The telephony callback of one subscription: kind 0 for the bound SIM, kind 1 for the polled
 * second SIM. Every event goes to the listener.
 */
public final class DataTelephonyCallback extends TelephonyCallback implements TelephonyCallback.SignalStrengthsListener,
        TelephonyCallback.ServiceStateListener, TelephonyCallback.DataConnectionStateListener,
        TelephonyCallback.DataActivityListener {
    public final byte kind;
    public TelephonyListener listener;
    public int subscriptionId;

    public DataTelephonyCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onSignalStrengthsChanged(SignalStrength signalStrength) {
        listener.onSignalStrengths(this, signalStrength);
    }

    @Override
    public final void onServiceStateChanged(ServiceState serviceState) {
        listener.onServiceState(this, serviceState);
    }

    @Override
    public final void onDataConnectionStateChanged(int state, int networkType) {
        listener.onDataConnection(this);
    }

    @Override
    public final void onDataActivity(int direction) {
        listener.onDataActivity(this);
    }
}
