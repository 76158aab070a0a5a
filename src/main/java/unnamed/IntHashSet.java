/*
 * Open-addressing int set: each slot has one control byte, packed eight to a long in control, and
 * its member sits in keys at the same index. A key's scrambled hash splits into a probe start
 * (hash1) and a 7-bit tag (hash2) kept in the control byte. Lookups compare eight bytes at once
 * and step group by group with growing strides. Bytes below 128 mark members, eraseSlot writes
 * 254, and growthLeft drops only when add fills a 128 byte. Once growthLeft is zero, add either
 * rehashes in place or allocates a larger table and reinserts.
 */
package unnamed;

import java.util.Arrays;

public final class IntHashSet {

    /**
     * Holds one byte per slot, plus a sentinel byte at index mask and trailing bytes copying the
     * first group, so eight-byte reads near the end stay in bounds.
     */
    public long[] control;

    /**
     * Indexed like the control bytes; a slot's value counts only while its byte is below 128.
     */
    public int[] keys;

    /**
     * Slot count, set by allocate to 0 or at least 7; probe positions are and-ed with it to wrap.
     */
    public int mask;
    public int size;
    /**
     * Number of 128 slots that may still be filled before add must rehash or grow; reusing a 254
     * slot leaves it unchanged.
     */
    public int growthLeft;

    public IntHashSet() {
        this(6);
    }

    public IntHashSet(int capacity) {
        // A negative capacity is rejected before anything is allocated.
        if (capacity < 0) {
            CoroutineLog.throwWithMessage("Capacity must be a positive value.");
            throw null;
        }
        this.control = HashTableUtil.EMPTY_GROUP;
        this.keys = EmptyBuffers.EMPTY_INTS;
        allocate(HashTableUtil.unloadedCapacity(capacity));
    }

    /**
     * Returns the first slot at or after hash1's probe start whose byte is 128 or 254, checking
     * eight bytes per step; it relies on such a byte existing.
     */
    public final int findInsertSlot(int hash1) {
        int mask = this.mask;
        int probeOffset = hash1 & mask;
        int probeIndex = 0;
        while (true) {
            long[] control = this.control;
            int groupIndex = probeOffset >> 3;
            int groupShift = (probeOffset & 7) << 3;
            // Joins two words to read eight bytes starting at any slot. The sign mask zeroes the
            // second word when groupShift is 0, since Java would treat a 64-bit shift as no shift.
            long group = control[groupIndex] >>> groupShift | control[groupIndex + 1] << 64 - groupShift & -(long) groupShift >> 63;
            // A set high bit with a clear lowest bit picks out 128 and 254 bytes; 255 and member
            // tags fail this test.
            long emptyOrDeleted = group & ~group << 7 & 0x8080808080808080L;
            if (emptyOrDeleted != 0L) {
                return probeOffset + (Long.numberOfTrailingZeros(emptyOrDeleted) >> 3) & mask;
            }
            probeIndex += 8;
            // Strides grow by 8 each step (8, 16, 24, ...), so successive groups lie farther
            // apart.
            probeOffset = probeOffset + probeIndex & mask;
        }
    }

    public final boolean add(int element) {
        int previousSize = this.size;
        // The xor with its own 16-bit left shift mixes the low bits into the upper half, which
        // hash1 uses.
        int scrambled = Integer.hashCode(element) * -862048943;
        int hash = scrambled ^ scrambled << 16;
        int hash1 = hash >>> 7;
        // Seven bits keep every stored tag below 128, so it reads as a member byte.
        int hash2 = hash & 0x7f;
        int mask = this.mask;
        int probeOffset = hash1 & mask;
        int probeIndex = 0;
        while (true) {
            long[] control = this.control;
            int groupIndex = probeOffset >> 3;
            int groupShift = (probeOffset & 7) << 3;
            long group = control[groupIndex] >>> groupShift | control[groupIndex + 1] << 64 - groupShift & -(long) groupShift >> 63;
            long tag = hash2;
            long candidates = group ^ tag * 72340172838076673L;
            // Byte-wise zero test on group xor the repeated tag: each byte equal to the tag sets
            // its high bit in matches, lowest slot first.
            long matches = candidates - 72340172838076673L & ~candidates & 0x8080808080808080L;
            while (true) {
                int index;
                if (matches != 0L) {
                    // Trailing zeros divided by 8 gives the byte position inside the group; adding
                    // the probe start gives the slot.
                    index = (Long.numberOfTrailingZeros(matches) >> 3) + probeOffset & mask;
                    if (this.keys[index] != element) {
                        // A tag match with a different key clears the lowest set bit and tries the
                        // next match.
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    // A 128 byte in this group means the key cannot lie further along the probe,
                    // so the search ends. Without one, probing moves to the next group.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        probeIndex += 8;
                        probeOffset = probeOffset + probeIndex & mask;
                        break;
                    }
                    index = findInsertSlot(hash1);
                    // Growth is needed only when no budget is left and the chosen slot is not a
                    // 254 byte, since reusing a 254 slot consumes no budget.
                    if (this.growthLeft == 0 && (this.control[index >> 3] >> ((index & 7) << 3) & 0xffL) != 254L) {
                        int currentMask = this.mask;
                        // Rehashes in place when size*32 <= mask*25, about 78% of the slots; e.g.
                        // mask 63 allows up to 49 members. Tables with mask 8 or less grow
                        // instead.
                        if (currentMask > 8 && Long.compareUnsigned((long) this.size << 5, currentMask * 25L) <= 0) {
                            // Many deleted slots: rehash in place instead of growing the table
                            long[] words = this.control;
                            int capacity = this.mask;
                            int[] keyArray = this.keys;
                            int groupCount = capacity + 7 >> 3;
                            for (int wordIndex = 0; wordIndex < groupCount; wordIndex++) {
                                long specials = words[wordIndex] & 0x8080808080808080L;
                                // Per byte, a set high bit becomes 128 and any other byte becomes
                                // 254, so every former member is marked for re-placing and old 254
                                // marks are freed.
                                words[wordIndex] = ~specials + (specials >>> 7) & 0xfefefefefefefefeL;
                            }
                            int lastIndex = ArrayUtilsKt.getLastIndex(words);
                            int beforeLast = lastIndex - 1;
                            // Restores the sentinel byte at index mask and refreshes the trailing
                            // copy of the first group.
                            words[beforeLast] = words[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                            words[lastIndex] = words[0];
                            int slot = 0;
                            while (slot != capacity) {
                                int slotGroup = slot >> 3;
                                long slotWord = words[slotGroup];
                                int slotShift = (slot & 7) << 3;
                                long slotControl = slotWord >> slotShift & 0xffL;
                                // Only bytes the conversion marked 254 are re-placed; 128 bytes
                                // are skipped.
                                if (slotControl != 128L && slotControl == 254L) {
                                    int keyScrambled = Integer.hashCode(keyArray[slot]) * -862048943;
                                    int keyHash = keyScrambled ^ keyScrambled << 16;
                                    int keyHash1 = keyHash >>> 7;
                                    int target = findInsertSlot(keyHash1);
                                    int probeStart = keyHash1 & capacity;
                                    // If the found slot lies in the same eight-slot probe group as
                                    // the current one, the key stays where it is and only its tag
                                    // is written.
                                    if ((target - probeStart & capacity) / 8 == (slot - probeStart & capacity) / 8) {
                                        words[slotGroup] = words[slotGroup] & ~(255L << slotShift) | (long) (keyHash & 0x7f) << slotShift;
                                        // The trailing copy is refreshed after each change that
                                        // may touch the first group.
                                        words[words.length - 1] = words[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                        slot++;
                                    } else {
                                        int targetGroup = target >> 3;
                                        long targetWord = words[targetGroup];
                                        int targetShift = (target & 7) << 3;
                                        // A free 128 target takes the key, and the old slot
                                        // becomes 128.
                                        if ((targetWord >> targetShift & 0xffL) == 128L) {
                                            words[targetGroup] = targetWord & ~(255L << targetShift) | (long) (keyHash & 0x7f) << targetShift;
                                            words[slotGroup] = words[slotGroup] & ~(255L << slotShift) | 128L << slotShift;
                                            keyArray[target] = keyArray[slot];
                                            keyArray[slot] = 0;
                                        } else {
                                            // The target still holds an unplaced member, so keys
                                            // are swapped and slot steps back to place the
                                            // swapped-in key next.
                                            words[targetGroup] = targetWord & ~(255L << targetShift) | (long) (keyHash & 0x7f) << targetShift;
                                            int swapped = keyArray[target];
                                            keyArray[target] = keyArray[slot];
                                            keyArray[slot] = swapped;
                                            slot--;
                                        }
                                        words[words.length - 1] = words[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                        slot++;
                                    }
                                    continue;
                                }
                                slot++;
                            }
                            // Recomputed from the live count, because the 254 marks left by
                            // removals were freed.
                            this.growthLeft = HashTableUtil.loadedCapacity(this.mask) - this.size;
                        } else {
                            // allocate replaces control and keys and already subtracts size from
                            // growthLeft, so the reinsertion below leaves growthLeft alone.
                            int newCapacity = HashTableUtil.nextCapacity(this.mask);
                            long[] oldControl = this.control;
                            int[] oldKeys = this.keys;
                            int oldCapacity = this.mask;
                            allocate(newCapacity);
                            long[] newControl = this.control;
                            int[] newKeys = this.keys;
                            int newMask = this.mask;
                            for (int slot = 0; slot < oldCapacity; slot++) {
                                // Only member bytes (below 128) carry over; 254 marks are dropped.
                                if ((oldControl[slot >> 3] >> ((slot & 7) << 3) & 0xffL) < 128L) {
                                    int key = oldKeys[slot];
                                    int keyScrambled = Integer.hashCode(key) * -862048943;
                                    int keyHash = keyScrambled ^ keyScrambled << 16;
                                    // findInsertSlot now probes the new table, since allocate
                                    // replaced control and mask.
                                    int target = findInsertSlot(keyHash >>> 7);
                                    int targetGroup = target >> 3;
                                    int targetShift = (target & 7) << 3;
                                    // Writes the tag. For a slot below 7, the same word also goes
                                    // into the trailing copy, so reads that wrap past the end
                                    // agree.
                                    newControl[(target - 7 & newMask) + (newMask & 7) >> 3] = newControl[targetGroup] = newControl[targetGroup] & ~(255L << targetShift)
                                            | (long) (keyHash & 0x7f) << targetShift;
                                    newKeys[target] = key;
                                }
                            }
                        }
                        // The earlier slot belongs to the old layout, so the insert slot is found
                        // again.
                        index = findInsertSlot(hash1);
                    }
                    this.size++;
                    int oldGrowthLeft = this.growthLeft;
                    long[] insertControl = this.control;
                    int insertGroup = index >> 3;
                    long insertWord = insertControl[insertGroup];
                    int insertShift = (index & 7) << 3;
                    // The budget falls only when a 128 byte is filled; taking a 254 byte reuses
                    // space already counted.
                    this.growthLeft = oldGrowthLeft - ((insertWord >> insertShift & 0xffL) == 128L ? 1 : 0);
                    int insertMask = this.mask;
                    insertControl[(index - 7 & insertMask) + (insertMask & 7) >> 3] = insertControl[insertGroup] = insertWord & ~(255L << insertShift) | tag << insertShift;
                }
                this.keys[index] = element;
                // True only for a new member; a found duplicate just rewrites its own key and
                // leaves size unchanged.
                return this.size != previousSize;
            }
        }
    }

    /**
     * Probes the same way as add but never inserts. It returns false at the first group that has a
     * 128 byte and no matching key.
     */
    public final boolean contains(int element) {
        int scrambled = Integer.hashCode(element) * -862048943;
        int hash = scrambled ^ scrambled << 16;
        int hash2 = hash & 0x7f;
        int mask = this.mask;
        int probeOffset = hash >>> 7 & mask;
        int probeIndex = 0;
        while (true) {
            long[] control = this.control;
            int groupIndex = probeOffset >> 3;
            int groupShift = (probeOffset & 7) << 3;
            long group = control[groupIndex] >>> groupShift | control[groupIndex + 1] << 64 - groupShift & -(long) groupShift >> 63;
            long candidates = hash2 * 72340172838076673L ^ group;
            long matches = candidates - 72340172838076673L & ~candidates & 0x8080808080808080L;
            while (true) {
                int index;
                if (matches != 0L) {
                    index = (Long.numberOfTrailingZeros(matches) >> 3) + probeOffset & mask;
                    if (keys[index] != element) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        probeIndex += 8;
                        probeOffset = probeOffset + probeIndex & mask;
                        break;
                    }
                    index = -1;
                }
                return index >= 0;
            }
        }
    }

    /**
     * Sets mask to max(7, normalizeCapacity(capacity)), or 0 for a non-positive request. It then
     * fills the control bytes, marks the sentinel and makes fresh keys. For mask 15 this gives
     * (15+15 & ~7)/8 = 3 words: 15 slots, the sentinel byte and eight trailing bytes.
     */
    public final void allocate(int capacity) {
        int newMask;
        if (capacity > 0) {
            newMask = Math.max(7, HashTableUtil.normalizeCapacity(capacity));
        } else {
            newMask = 0;
        }
        this.mask = newMask;
        long[] newControl;
        if (newMask == 0) {
            newControl = HashTableUtil.EMPTY_GROUP;
        } else {
            int wordCount = (newMask + 15 & ~7) >> 3;
            newControl = new long[wordCount];
            Arrays.fill(newControl, 0, wordCount, -9187201950435737472L);
        }
        this.control = newControl;
        int sentinelGroup = newMask >> 3;
        long sentinelWord = newControl[sentinelGroup];
        long sentinelBits = 255L << ((newMask & 7) << 3);
        newControl[sentinelGroup] = sentinelWord & ~sentinelBits | sentinelBits;
        // size is kept, so growthLeft already allows for members that add reinserts afterward.
        this.growthLeft = HashTableUtil.loadedCapacity(this.mask) - this.size;
        this.keys = new int[newMask];
    }

    /**
     * Finds the key the same way contains does and, when it is present, passes its slot to
     * eraseSlot.
     */
    public final boolean remove(int element) {
        int scrambled = Integer.hashCode(element) * -862048943;
        int hash = scrambled ^ scrambled << 16;
        int hash2 = hash & 0x7f;
        int mask = this.mask;
        int probeOffset = hash >>> 7 & mask;
        boolean removed = false;
        int probeIndex = 0;
        while (true) {
            long[] control = this.control;
            int groupIndex = probeOffset >> 3;
            int groupShift = (probeOffset & 7) << 3;
            long group = control[groupIndex] >>> groupShift | control[groupIndex + 1] << 64 - groupShift & -(long) groupShift >> 63;
            long candidates = hash2 * 72340172838076673L ^ group;
            long matches = candidates - 72340172838076673L & ~candidates & 0x8080808080808080L;
            while (true) {
                int index;
                if (matches != 0L) {
                    index = (Long.numberOfTrailingZeros(matches) >> 3) + probeOffset & mask;
                    if (keys[index] != element) {
                        matches &= matches - 1L;
                        continue;
                    }
                } else {
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        probeIndex += 8;
                        probeOffset = probeOffset + probeIndex & mask;
                        break;
                    }
                    index = -1;
                }
                if (index >= 0) {
                    removed = true;
                }
                if (removed) {
                    eraseSlot(index);
                }
                return removed;
            }
        }
    }

    /**
     * Equal when sizes match and each member of this set is found in other; equal sizes make the
     * one-way check enough.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IntHashSet)) {
            return false;
        }
        IntHashSet intHashSet = (IntHashSet) other;
        if (intHashSet.size != this.size) {
            return false;
        }
        int[] keys = this.keys;
        long[] control = this.control;
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int groupIndex = 0;
            while (true) {
                long word = control[groupIndex];
                // Skips words whose eight bytes are all 128 or 254.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // Each word has 8 slots except the last scanned one, which has 7. E.g. mask 15
                    // gives 3 words, lastGroup 1 and 8 + 7 = 15 slots, leaving out the sentinel
                    // byte.
                    int slotsInGroup = 8 - (~(groupIndex - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotsInGroup; slot++) {
                        if ((0xffL & word) < 128L && !intHashSet.contains(keys[(groupIndex << 3) + slot])) {
                            return false;
                        }
                        word >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        return true;
                    }
                }
                if (groupIndex == lastGroup) {
                    return true;
                }
                groupIndex++;
            }
        }
        return true;
    }

    /**
     * Marks the slot 254 and drops size. growthLeft is untouched, and add may later reuse the slot
     * without consuming budget; the old key stays in keys but no longer counts.
     */
    public final void eraseSlot(int index) {
        this.size--;
        long[] control = this.control;
        int mask = this.mask;
        int group = index >> 3;
        int shift = (index & 7) << 3;
        control[(index - 7 & mask) + (mask & 7) >> 3] = control[group] = control[group] & ~(255L << shift) | 254L << shift;
    }

    /**
     * Sum of member hash codes, so it does not depend on slot order and equal sets hash alike. The
     * sum wraps on overflow, and a table with no control words returns 0.
     */
    @Override
    public final int hashCode() {
        int[] keys = this.keys;
        long[] control = this.control;
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int groupIndex = 0;
            int result = 0;
            while (true) {
                long word = control[groupIndex];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotsInGroup = 8 - (~(groupIndex - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotsInGroup; slot++) {
                        if ((0xffL & word) < 128L) {
                            result = Integer.hashCode(keys[(groupIndex << 3) + slot]) + result;
                        }
                        word >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        return result;
                    }
                }
                if (groupIndex == lastGroup) {
                    return result;
                }
                groupIndex++;
            }
        }
        return 0;
    }

    /**
     * Lists members in slot order, e.g. "[3, 7]"; an empty set gives "[]".
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("[");
        int[] keys = this.keys;
        long[] control = this.control;
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int groupIndex = 0;
            int count = 0;
            scan: while (true) {
                long word = control[groupIndex];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotsInGroup = 8 - (~(groupIndex - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotsInGroup; slot++) {
                        if ((0xffL & word) < 128L) {
                            int element = keys[(groupIndex << 3) + slot];
                            if (count != 0) {
                                builder.append(", ");
                            }
                            if (count == -1) {
                                builder.append("...");
                                break scan;
                            }
                            builder.append(element);
                            count++;
                        }
                        word >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        break;
                    }
                }
                if (groupIndex == lastGroup) {
                    break;
                }
                groupIndex++;
            }
        }
        return builder.append("]").toString();
    }
}
