package unnamed;

/**
 * State of a navigation host: c holds the current navigation info (a yu0), transition the back
 * state its controller last reported.
 */
public final class bv0 {
    public MutableValue c;
    public Object transition = BackStateNone.INSTANCE;
}
