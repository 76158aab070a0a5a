package unnamed;

/**
 * Lookahead-pass state of a layout node: its lookahead constraints, the block that measures it,
 * and its lookahead parent data.
 */
public final class LookaheadPass {
    public LayoutPassState owner;
    public long constraints;
    public MeasureBlock measureBlock;
    public boolean layingOutChildren;
    public Object parentData;
    public boolean parentDataDirty = true;
    /** Whether the lookahead alignment lines are kept while they are read. */
    public boolean hasCache;
}
