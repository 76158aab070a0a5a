package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * A settings observer: of the performance setting for a ConnectionTracker, or of the Wi-Fi
 * settings for a NetworkState (kind 1), which measures Wi-Fi again.
 */
public final class ListenerRegistry extends ContentObserver {
    public final byte kind;
    public final NetworkState owner;
    public final ConnectionTracker tracker;

    public ListenerRegistry(NetworkState owner, Handler handler, byte kind) {
        super(handler);
        this.kind = kind;
        this.owner = owner;
        this.tracker = null;
    }

    public ListenerRegistry(Handler handler, ConnectionTracker tracker) {
        super(handler);
        this.kind = 0;
        this.owner = null;
        this.tracker = tracker;
    }

    @Override
    public final void onChange(boolean selfChange) {
        if (tracker != null) {
            tracker.update();
        } else if (owner.started) {
            owner.measureWifi(false);
            owner.dispatchUpdate();
        }
    }
}
