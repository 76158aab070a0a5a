package unnamed;

/** Told the state of a back animation whenever it changes. */
public interface FrameDispatcher {
    void notifyState(Object state);
}
