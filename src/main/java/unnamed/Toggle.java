package unnamed;

/** Two boolean states; an overlay shows while either reads true. */
public final class Toggle {
    public Dispatcher2 first;
    public Dispatcher2 second;
}
