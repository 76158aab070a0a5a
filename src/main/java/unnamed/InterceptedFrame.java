package unnamed;

/**
 * A frame that holds on to an intercepted collector until releaseIntercepted lets it go.
 */
public interface InterceptedFrame {
    void releaseIntercepted();
}
