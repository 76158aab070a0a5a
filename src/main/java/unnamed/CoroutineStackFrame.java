package unnamed;

/**
 * A frame of a suspended call chain; d is the frame that called it, if it is one.
 */
public interface CoroutineStackFrame {
    CoroutineStackFrame d();
}
