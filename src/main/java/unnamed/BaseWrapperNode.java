package unnamed;

/** A node built from its content, which it reads again on refresh. */
public class BaseWrapperNode {
    public NodeContent content;
    public Object value;

    public BaseWrapperNode(NodeContent content) {
        this.content = content;
        content.impl = this;
    }

    public BaseWrapperNode() {
    }

    public void update(NodeContent content) {
        this.content = content;
        content.impl = this;
        refresh();
    }

    /** Takes the content's current value. */
    public final void refresh() {
        value = content.value;
    }
}
