/*
 * Holds a map of weak references and clears dead entries from it while holding lock; entries must
 * be a ListenerMap whose values are KeyedWeakReference.
 */
package unnamed;

public final class WeakValueCache {
    public byte kind;

    public Object lock;
    public ListenerMap entries;

    // Walks the map's control bytes group by group and removes every entry whose weak reference was cleared.
    public final void expungeStaleEntries() {
        synchronized (this.lock) {
            ListenerMap group = this.entries;
            long[] controlBytes = group.metadata;
            // With fewer than two metadata words nothing is scanned; otherwise words 0 through cap
            // are visited.
            int cap = controlBytes.length - 2;

            if (cap >= 0) {
                int j = 0;
                while (true) {
                    long word = controlBytes[j];

                    // A word is skipped only when each of its eight bytes has the high bit set and
                    // the low bit clear.
                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                        // Yields 8 for every word before cap and 7 for the word at cap, for
                        // example 8 - 0 while j < cap and 8 - 1 once j == cap.
                        int max = 8 - (~(j - cap) >>> 31);

                        for (int h = 0; h < max; h++) {
                            // A byte below 128 has its high bit clear, and only those slots are
                            // checked.
                            if ((word & 0xffL) < 128L) {
                                // Slot index is word number times 8 plus byte position, so byte 3
                                // of word 2 is slot 19.
                                int index = (j << 3) + h;
                                Object key = group.keys[index];

                                KeyedWeakReference ref = (KeyedWeakReference) group.values[index];
                                if (ref.get() == null) {
                                    group.removeValueAt(index);
                                }
                            }

                            // Shifts the next slot's byte into the low 8 bits for the following
                            // check.
                            word >>= 8;
                        }

                        if (max != 8) {
                            break;
                        }
                    }

                    if (j == cap) {
                        break;
                    }
                    j++;
                }

            }
        }
    }
}
