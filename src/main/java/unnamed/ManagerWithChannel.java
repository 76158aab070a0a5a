package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A watch manager for one channel: it holds its first subscription alone, and once there is a
 * second, all of them in subscriptionSet (a scatter map used as a set: keys only).
 */
public class ManagerWithChannel extends WatchManager {
    public ChannelKey channel;
    public Object subscription;
    public ListenerMap subscriptionSet;

    @Override
    public void add(ChannelKey channel, Object subscription) {
        this.channel = channel;
        if (this.subscriptionSet == null && this.subscription == null) {
            this.subscription = subscription;
            return;
        }
        if (this.subscriptionSet == null) {
            this.subscriptionSet = new ListenerMap();
            this.subscriptionSet.put(this.subscription, this.subscription);
        }
        this.subscriptionSet.put(subscription, subscription);
    }

    @Override
    public List<Object> subscriptions(ChannelKey channel) {
        if (channel != this.channel || this.subscription == null) {
            return Collections.emptyList();
        }
        ListenerMap set = this.subscriptionSet;
        if (set == null) {
            return Collections.singletonList(this.subscription);
        }
        ArrayList<Object> all = new ArrayList<>(set.size);
        for (int i = 0; i < set.capacity; i++) {
            if (((set.metadata[i >> 3] >> ((i & 7) << 3)) & 0xFFL) < 0x80L) {
                all.add(set.keys[i]);
            }
        }
        return all;
    }

    @Override
    public void release() {
        this.channel = null;
        this.subscription = null;
        this.subscriptionSet = null;
    }
}
