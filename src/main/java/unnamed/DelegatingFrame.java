package unnamed;

/** A modifier node that delegates to a chain of nodes, starting at delegate. */
public abstract class DelegatingFrame extends Frame {
    public Frame delegate;
}
