package unnamed;

/** A fade's progress, from 0 (hidden) to 1 (shown), as a state. */
public final class FadeState {
    public ValueProvider progress;
}
