package unnamed;

/**
 * An owner of a back-navigation dispatcher, such as an activity.
 */
public interface ru0 {
    BackDispatcher getNavigationEventDispatcher();
}
