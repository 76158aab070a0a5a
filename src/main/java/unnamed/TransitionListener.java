package unnamed;

/** Told how a transition block's run ends. */
public interface TransitionListener {
}
