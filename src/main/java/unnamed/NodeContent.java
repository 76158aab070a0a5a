package unnamed;

/** Content of a wrapper node; impl is the node built for it. */
public final class NodeContent {
    public BaseWrapperNode impl;
    public Object value;
}
