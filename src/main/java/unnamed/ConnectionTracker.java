package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.net.Uri;
import android.provider.Settings;

import java.lang.reflect.Method;

/**
 * The performance mode: from the battery view's native callback when one arrived, else from the
 * system setting, observed for all users. snapshot is the last setting value read.
 */
public final class ConnectionTracker {
    public static final String SETTING = "performance_mode";

    public DeviceStatus state;
    public PostUpdate callback;
    public ContentResolver resolver;
    public ListenerRegistry observer;
    public Method intForUserMethod;
    public Method registerObserverMethod;
    public String tag;
    public String source = "pending";
    public Boolean pendingPerformance;
    public Integer snapshot;
    public boolean known;
    public boolean enabled;
    public boolean observing;

    /** Starts observing the setting and reads it. */
    public final void observe() {
        enabled = true;
        if (!observing) {
            Uri uri = Settings.System.getUriFor(SETTING);
            try {
                if (registerObserverMethod != null) {
                    // UserHandle.USER_ALL
                    registerObserverMethod.invoke(resolver, uri, false, (ContentObserver) observer, -1);
                } else {
                    resolver.registerContentObserver(uri, false, observer);
                }
                observing = true;
            } catch (ReflectiveOperationException | RuntimeException e) {
                source = "observer-unavailable";
            }
        }
        update();
    }

    /** Re-reads the setting, unless a native value decides. */
    public final void update() {
        if (!enabled || pendingPerformance != null) {
            return;
        }
        int value;
        try {
            value = intForUserMethod != null
                    ? (Integer) intForUserMethod.invoke(null, resolver, SETTING, 0, -2)
                    : Settings.System.getInt(resolver, SETTING, 0);
        } catch (ReflectiveOperationException | RuntimeException e) {
            source = "setting-unavailable";
            return;
        }
        if (snapshot != null && snapshot == value && known) {
            return;
        }
        snapshot = value;
        update(value != 0, true, "setting");
    }

    public final void update(boolean performance, boolean known, String source) {
        this.known = known;
        this.source = source;
        if (state.performanceMode != performance) {
            state.performanceMode = performance;
            if (callback != null) {
                callback.run();
            }
        }
    }
}
