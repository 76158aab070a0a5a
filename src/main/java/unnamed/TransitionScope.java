package unnamed;

/** The scope of content that changes between states: the measured size of each state's content. */
public final class TransitionScope {
    public final StateMap sizeMap = new StateMap();
}
