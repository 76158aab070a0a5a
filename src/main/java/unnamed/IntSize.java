/*
 * Holds two 32-bit ints packed into one long, the high half first. Equality and hash go by the
 * packed value, and toText prints "high x low".
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class IntSize {
    public long packed;

    public static final IntSize fromPacked(long packed) {
        IntSize size = new IntSize();
        size.packed = packed;
        // Orders the packed store before the new instance is handed out.
        VarHandle.storeStoreFence();
        return size;
    }

    public static final boolean areEqual(long first, long second) {
        return first == second;
    }

    public static String toText(long packed) {
        StringBuilder builder = new StringBuilder();
        // For example, (10L << 32) | 20 prints "10 x 20". The mask keeps the low 32 bits, and the
        // int cast restores its sign.
        builder.append((int) (packed >> 32));
        builder.append(" x ");
        builder.append((int) (packed & 4294967295L));
        return builder.toString();
    }

    @Override
    public final boolean equals(Object other) {
        long thisPacked = this.packed;
        return other instanceof IntSize && thisPacked == ((IntSize) other).packed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packed);
    }

    @Override
    public final String toString() {
        return toText(this.packed);
    }
}
