package unnamed;

/**
 * A continuation seen as a frame of a suspended call chain: its context, how it is resumed, and
 * the frame that called it.
 */
public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);

    default Continuation getCaller() {
        return null;
    }
}
