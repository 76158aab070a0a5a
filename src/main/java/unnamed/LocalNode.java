package unnamed;

/**
 * The node of a ModifierLocalNode element: what it moves and lines up with, how it behaves, the
 * locals it provides, its packed state and its two callbacks.
 */
public final class LocalNode extends Frame {
    public ScrollTarget target;
    public AnchorPoint startAnchor;
    public AnchorPoint middleAnchor;
    public AnchorPoint endAnchor;
    public BehaviorSpec behavior;
    public EffectSpec effect;
    public NoArgFunction dispatcher;
    public NodeCallbacks callbacks;
    public LocalValue localValue;
    public LocalMap localMap;
    public long packedState;
    public LocalCallback firstCallback;
    public LocalCallback secondCallback;
}
