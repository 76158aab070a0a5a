package unnamed;

/** Reads packed float sizes: width float bits high, height float bits low. */
public final class SizeUtils {
    public static float getWidth(long size) {
        return Float.intBitsToFloat((int) (size >> 32));
    }

    public static float getHeight(long size) {
        return Float.intBitsToFloat((int) size);
    }

    /** The size truncated to whole pixels, packed as ints. */
    public static long toIntSize(long size) {
        return ((long) (int) getWidth(size) << 32) | ((int) getHeight(size) & 0xffffffffL);
    }
}
