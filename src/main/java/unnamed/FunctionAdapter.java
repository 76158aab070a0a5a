package unnamed;

/**
 * A function adapted from another; reference is the function it stands for, by which adapters
 * are compared.
 */
public interface FunctionAdapter {
    FunctionMarker reference();
}
