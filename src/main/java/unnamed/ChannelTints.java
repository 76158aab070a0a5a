/*
 * Holds two shared content holders, built from the left and the right tint source factories.
 */
package unnamed;

public abstract class ChannelTints {
    public static final ContentHolder LEFT_TINT = new ContentHolder(LeftTintSource.factory);
    public static final ContentHolder RIGHT_TINT = new ContentHolder(RightTintSource.factory);
}
