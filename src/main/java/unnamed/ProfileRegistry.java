package unnamed;

/** Holder of the default bring-into-view profile of scroll containers. */
public final class ProfileRegistry {
    public static final ProfileRegistry INSTANCE = new ProfileRegistry();
    public final DefaultProfile defaultProfile = DefaultProfile.VALUE;
}
