package unnamed;

/**
 * A network tracker's posted retry: kind 0 rebinds after a failure, kind 1 measures Wi-Fi again,
 * kind 2 retries the second SIM's binding.
 */
public final class DelayedTask implements Runnable {
    public final byte kind;
    public NetworkState owner;

    public DelayedTask(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        NetworkState owner = this.owner;
        switch (kind) {
            case 0:
                owner.retryScheduled = false;
                if (!owner.resumed) {
                    return;
                }
                if (!owner.started) {
                    owner.start();
                    return;
                }
                owner.active = true;
                owner.bindDefaultSubscription();
                owner.measureWifi(true);
                owner.refresh();
                owner.cancelRetry();
                owner.dispatchUpdate();
                return;
            case 1:
                owner.retryBackoff.pending = false;
                owner.measureWifi(true);
                return;
            default:
                owner.pollScheduler.start();
        }
    }
}
