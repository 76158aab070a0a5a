package unnamed;

/**
 * State of a navigation host: c holds the current navigation info (a NavigationEventInfo), transition the back
 * state its controller last reported.
 */
public final class NavigationHostState {
    public MutableValue c;
    public Object transition = BackStateNone.INSTANCE;
}
