/*
 * A wrapper node that refreshes its content's implementation when constructed and ignores every
 * later update.
 */
package unnamed;

public class WrapperNode extends BaseWrapperNode {
    public WrapperNode(NodeContent content) {
        super(content);
        content.impl.refresh();
    }

    @Override
    public void update(NodeContent content) {
    }

    public WrapperNode() {
    }
}
