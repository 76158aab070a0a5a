package unnamed;

/**
 * An owner of a back-navigation dispatcher, such as an activity.
 */
public interface BackDispatcherOwner {
    BackDispatcher getNavigationEventDispatcher();
}
