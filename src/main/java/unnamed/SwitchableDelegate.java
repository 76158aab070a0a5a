/*
 * LayoutResult wrapper whose kind byte changes only flush(); every other accessor forwards to
 * delegate in both branches. flush stores capacity into the shared SlotState, flushes
 * innerDelegate, then reapplies the current index. Kind 0 also prunes stale observer entries
 * before reapplying.
 */
package unnamed;

import java.util.Map;

public final class SwitchableDelegate extends LayoutResult {
    public LayoutResult delegate;
    public SlotState table;
    public int capacity;
    public LayoutResult innerDelegate;
    public final byte kind;

    public SwitchableDelegate(byte b) {
        this.kind = b;
    }

    @Override
    public final Map getMap() {
        switch (this.kind) {
            case 0:
                return delegate.getMap();
            default:
                return this.delegate.getMap();
        }
    }

    @Override
    public final void flush() {
        switch (this.kind) {
            case 0:
                // Entries whose key order falls below the new activeCount survive the scan; the
                // others are removed.
                SlotState state = this.table;
                state.activeCount = this.capacity;
                this.innerDelegate.flush();
                KeyOrder keyOrder = state.keyOrder;
                ListenerMap preReadObserverSet = state.observers;
                long[] metadata = preReadObserverSet.metadata;
                // Each long packs eight one-byte slot controls; the final long of metadata is
                // never scanned as a group.
                int lastGroup = metadata.length - 2;
                if (lastGroup >= 0) {
                    int group = 0;
                    while (true) {
                        long word = metadata[group];
                        // Skips groups in which no slot is occupied
                        if ((((~word) << 7) & word & 0x8080808080808080L) != -9187201950435737472L) {
                            // Groups before lastGroup scan 8 slots and lastGroup scans 7, after
                            // which the loop ends; with 3 metadata words, group 0 scans 8 and
                            // group 1 scans 7.
                            int slotCount = 8 - ((~(group - lastGroup)) >>> 31);
                            for (int slot = 0; slot < slotCount; slot++) {
                                entry: {
                                    // A control byte below 128 marks a full slot; the word is
                                    // shifted 8 bits per slot to bring the next byte down.
                                    if ((255 & word) < 128) {
                                        int index = (group << 3) + slot;
                                        Object key = preReadObserverSet.keys[index];
                                        SlotHandle handle = (SlotHandle) preReadObserverSet.values[index];
                                        int order = keyOrder.indexOf(key);
                                        // Keys missing from keyOrder, or ordered at or past
                                        // activeCount, are removed; those at or past it are also
                                        // marked REMOVED in keyOrder.items.
                                        if (order >= 0) {
                                            if (order < state.activeCount) {
                                                break entry;
                                            }
                                            Object marker = ContextUtil.REMOVED;
                                            Object[] items = keyOrder.items;
                                            Object previous = items[order];
                                            items[order] = marker;
                                        }
                                        // The handle is disposed only when release returns true,
                                        // and the slot is removed either way.
                                        if (state.pending.release(key)) {
                                            handle.dispose();
                                        }
                                        preReadObserverSet.removeAt(index);
                                    }
                                }
                                word >>= 8;
                            }
                            if (slotCount != 8) {
                                break;
                            }
                        }
                        if (group == lastGroup) {
                            break;
                        }
                        group++;
                    }
                }
                state.applyIndex(state.currentIndex);
                return;
            default:
                SlotState state2 = this.table;
                // Any kind other than 0 stores capacity as currentIndex and reapplies it only when
                // root has no owner.
                state2.currentIndex = this.capacity;
                this.innerDelegate.flush();
                if (state2.root.owner == null) {
                    state2.applyIndex(state2.currentIndex);
                    return;
                }
                return;
        }
    }

    @Override
    public final ResultExtras getTimer() {
        switch (this.kind) {
            case 0:
                return delegate.getTimer();
            default:
                return delegate.getTimer();
        }
    }

    @Override
    public final int getCount() {
        switch (this.kind) {
            case 0:
                return delegate.getCount();
            default:
                return delegate.getCount();
        }
    }

    @Override
    public final Evaluator getNext() {
        switch (this.kind) {
            case 0:
                return delegate.getNext();
            default:
                return delegate.getNext();
        }
    }

    @Override
    public final Evaluator getPrevious() {
        switch (this.kind) {
            case 0:
                return delegate.getPrevious();
            default:
                return delegate.getPrevious();
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return delegate.getSize();
            default:
                return delegate.getSize();
        }
    }
}
