package unnamed;

/**
 * The companion of the shared-flow type, as callers reference it before building one.
 */
public final class ChannelHolder {
    public static final ChannelHolder INSTANCE = new ChannelHolder();

    private ChannelHolder() {
    }
}
