package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A watch manager for several channels (kind 2): subscriptions by channel in entries. Those added
 * before activate wait in pending, as channel and subscription pairs, and take effect at activate.
 * observerHandle holds the PointerHolder registered in ChannelUtil.observers, taken out on release.
 */
public final class ChannelSet extends WatchManager {
    public final byte kind;
    public Map entries;
    public ArrayList<Object> pending;
    public ListenerMap listeners;
    public StyleHost observerHandle;
    public boolean active;

    public ChannelSet(byte kind) {
        this.kind = kind;
    }

    @Override
    public void add(ChannelKey channel, Object subscription) {
        if (!this.active) {
            this.pending.add(channel);
            this.pending.add(subscription);
            return;
        }
        List list = (List) this.entries.get(channel);
        if (list == null) {
            list = new ArrayList();
            this.entries.put(channel, list);
        }
        list.add(subscription);
    }

    public void activate() {
        this.active = true;
        ArrayList waiting = this.pending;
        this.pending = new ArrayList();
        for (int i = 0; i < waiting.size(); i += 2) {
            add((ChannelKey) waiting.get(i), waiting.get(i + 1));
        }
    }

    @Override
    public List<Object> subscriptions(ChannelKey channel) {
        List list = (List) this.entries.get(channel);
        return list != null ? new ArrayList<Object>(list) : Collections.emptyList();
    }

    @Override
    public void release() {
        this.entries.clear();
        this.pending.clear();
        this.listeners.clear();
        if (this.observerHandle != null) {
            Object holder = this.observerHandle.holder;
            synchronized (ChannelUtil.lock) {
                ArrayList rest = new ArrayList(ChannelUtil.observers);
                rest.remove(holder);
                ChannelUtil.observers = rest;
            }
        }
    }
}
