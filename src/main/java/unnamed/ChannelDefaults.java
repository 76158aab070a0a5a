/*
 * Holds the default channel buffer capacity, read once at class load through getLongProperty with
 * default 64 and limits 1 and 2147483646.
 */
package unnamed;

public final class ChannelDefaults {
    public static final ChannelDefaults INSTANCE = new ChannelDefaults();
    public static final int DEFAULT_BUFFER_CAPACITY;

    static {
        long longProperty = UtilityHelpers.getLongProperty("kotlinx.coroutines.channels.defaultBuffer", 64L, 1L, 2147483646L);
        DEFAULT_BUFFER_CAPACITY = (int) longProperty;
    }
}
