package unnamed;

/** The scope handed to animated-visibility content: the measured size of the content, as a state. */
public final class SizeHolder implements VisibilityScope {
    public MutableValue size;
}
