/*
 * Open-addressing map from int keys to object values, with one control byte per slot packed eight
 * to a long and keys and values in parallel arrays indexed by slot. Lookups hash the key, probe
 * eight slots at a time and confirm a hit by comparing keys. equals, hashCode and toString walk
 * the control words and visit every slot whose byte is below 128. This class only reads the
 * arrays, capacityMask and size, which are filled elsewhere.
 */
package unnamed;

public abstract class IntObjectTable {
    public long[] controlBytes;
    public int[] keys;
    public Object[] values;
    public int capacityMask = 0;
    public int size = 0;

    // Probes groups of eight control bytes for slots whose 7-bit tag matches the key's hash.
    public final boolean containsKey(int key) {
        // The scrambled key's low 7 bits become the tag, and the bits above them, masked by
        // capacityMask, give the first probe index.
        int scrambled = Integer.hashCode(key) * (-862048943);
        int hash = scrambled ^ (scrambled << 16);
        int tag = hash & 127;
        int mask = this.capacityMask;
        int index = (hash >>> 7) & mask;
        int probeStep = 0;
        while (true) {
            long[] control = this.controlBytes;
            // The window can start at any slot: word picks the long and shift the bit offset
            // inside it. For example, index 10 gives word 1 and shift 16, so the window spans
            // bytes 2..7 of word 1 and bytes 0..1 of word 2.
            int word = index >> 3;
            int shift = (index & 7) << 3;
            // Java treats a shift by 64 as a shift by 0, so at shift 0 the whole next word would
            // be ORed in; the mask term is 0 then and all ones otherwise. Reading word + 1 needs
            // one long past the last window start.
            long group = (control[word] >>> shift) | ((control[word + 1] << (64 - shift)) & ((-(long) shift) >> 63));
            long matched = (tag * 72340172838076673L) ^ group;
            // candidates has one bit per window byte equal to the tag; each is checked against
            // keys, since different keys can share a tag.
            long candidates = (matched - 72340172838076673L) & (~matched) & (-9187201950435737472L);
            while (true) {
                if (candidates != 0) {
                    // Trailing zeros divided by 8 gives the byte offset of the lowest candidate;
                    // adding index and masking wraps past the table end.
                    int slot = ((Long.numberOfTrailingZeros(candidates) >> 3) + index) & mask;
                    if (this.keys[slot] == key) {
                        return true;
                    }
                    // Clears the lowest candidate bit so the next match is tried.
                    candidates &= candidates - 1;
                } else if ((group & ((~group) << 6) & (-9187201950435737472L)) != 0) {
                    return false;
                } else {
                    // The step grows by 8 each round: from index 5 with mask 31, windows start at
                    // 5, 13, 29, then (29 + 24) & 31 = 21.
                    probeStep += 8;
                    index = (index + probeStep) & mask;
                    break;
                }
            }
        }
    }

    /**
     * Same probe as containsKey, but returns the slot's value on a match and null on a miss, so a
     * stored null and an absent key look alike here.
     */
    public final Object get(int key) {
        int scrambled = Integer.hashCode(key) * (-862048943);
        int hash = scrambled ^ (scrambled << 16);
        int tag = hash & 127;
        int mask = this.capacityMask;
        int index = (hash >>> 7) & mask;
        int probeStep = 0;
        while (true) {
            long[] control = this.controlBytes;
            int word = index >> 3;
            int shift = (index & 7) << 3;
            long group = (control[word] >>> shift) | ((control[word + 1] << (64 - shift)) & ((-(long) shift) >> 63));
            long matched = (tag * 72340172838076673L) ^ group;
            long candidates = (matched - 72340172838076673L) & (~matched) & (-9187201950435737472L);
            while (true) {
                if (candidates != 0) {
                    int slot = ((Long.numberOfTrailingZeros(candidates) >> 3) + index) & mask;
                    if (this.keys[slot] == key) {
                        return this.values[slot];
                    }
                    candidates &= candidates - 1;
                } else {
                    if ((group & ((~group) << 6) & (-9187201950435737472L)) != 0) {
                        return null;
                    }
                    probeStep += 8;
                    index = (index + probeStep) & mask;
                    break;
                }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Requiring equal sizes first, and then finding every entry of this table in the other,
        // means the two tables hold the same pairs.
        if (!(obj instanceof IntObjectTable) || ((IntObjectTable) obj).size != this.size) {
            return false;
        }
        IntObjectTable other = (IntObjectTable) obj;
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.controlBytes;
        // There are as many groups as control longs minus one, so lastGroup is the final group's
        // index; fewer than two longs means there is nothing to scan.
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int groupIndex = 0;
            while (true) {
                long group = control[groupIndex];
                // A group passing this test is skipped whole; otherwise its bytes are read low to
                // high, one byte shifted out per slot.
                if ((((~group) << 7) & group & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    // Every group before the last gives 8 and the last gives 7. With lastGroup 1,
                    // group 0 scans 8 slots, group 1 scans 7, and the smaller count ends the scan.
                    int slotsInGroup = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                    for (int offset = 0; offset < slotsInGroup; offset++) {
                        // A control byte below 128 marks an occupied slot.
                        if ((group & 255) < 128) {
                            int slot = (groupIndex << 3) + offset;
                            int key = keys[slot];
                            Object value = values[slot];
                            if (value != null) {
                                if (!value.equals(other.get(key))) {
                                    return false;
                                }
                            } else if (other.get(key) != null || !other.containsKey(key)) {
                                return false;
                            }
                        }
                        group >>= 8;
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
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        int result;
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.controlBytes;
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int groupIndex = 0;
            result = 0;
            while (true) {
                long group = control[groupIndex];
                if ((((~group) << 7) & group & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    int slotsInGroup = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                    for (int offset = 0; offset < slotsInGroup; offset++) {
                        if ((group & 255) < 128) {
                            int slot = (groupIndex << 3) + offset;
                            int key = keys[slot];
                            Object value = values[slot];
                            // Each entry adds key XOR its value's hash (0 for null); because
                            // addition ignores order, equal contents hash alike whatever their
                            // slot layout.
                            result += key ^ (value != null ? value.hashCode() : 0);
                        }
                        group >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        return result;
                    }
                }
                if (groupIndex == lastGroup) {
                    break;
                }
                groupIndex++;
            }
        } else {
            result = 0;
        }
        return result;
    }

    @Override
    public final String toString() {
        // An empty table prints {} without scanning.
        if (this.size == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.controlBytes;
        int lastGroup = control.length - 2;
        int written = 0;
        if (lastGroup >= 0) {
            int groupIndex = 0;
            while (true) {
                long group = control[groupIndex];
                if ((((~group) << 7) & group & (-9187201950435737472L)) != (-9187201950435737472L)) {
                    int slotsInGroup = 8 - ((~(groupIndex - lastGroup)) >>> 31);
                    for (int offset = 0; offset < slotsInGroup; offset++) {
                        if ((group & 255) < 128) {
                            int slot = (groupIndex << 3) + offset;
                            int key = keys[slot];
                            Object value = values[slot];
                            sb.append(key);
                            sb.append("=");
                            // A value that is the table itself prints as (this) instead of
                            // recursing into this method.
                            if (value == this) {
                                value = "(this)";
                            }
                            sb.append(value);
                            written++;
                            // Commas go between entries only, so two entries print as {1=a, 2=b}.
                            if (written < this.size) {
                                sb.append(", ");
                            }
                        }
                        group >>= 8;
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
        sb.append('}');
        return sb.toString();
    }
}
