package unnamed;

/** Two boolean states; an overlay shows while either reads true. */
public final class Toggle {
    public NoArgFunction first;
    public NoArgFunction second;
}
