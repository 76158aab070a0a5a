package unnamed;

/**
 * Base of the navigation information a back handler carries while it is registered.
 */
public abstract class NavigationEventInfo {
}
