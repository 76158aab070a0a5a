package unnamed;

/**
 * The semantics modifier: properties (a block on the node's PropertyReceiver) describe the node
 * to accessibility; mergeDescendants merges its children's semantics into it.
 */
public abstract class SemanticsModifiers {
    public static final Combinable semantics(Combinable modifier, boolean mergeDescendants, ActionFunction properties) {
        Element element = new Element();
        element.mergeDescendants = mergeDescendants;
        element.properties = properties;
        return modifier.andThen(element);
    }

    static final class Element extends ModifierNodeElement {
        boolean mergeDescendants;
        ActionFunction properties;

        @Override
        public final Frame createNode() {
            Node node = new Node();
            updateNode(node);
            return node;
        }

        @Override
        public final void updateNode(Frame node) {
            ((Node) node).element = this;
            if (node.layoutNode != null) {
                node.layoutNode.invalidateSemantics();
            }
        }
    }

    static final class Node extends Frame implements SemanticsModifier {
        Element element;

        @Override
        public final void applySemantics(PropertyReceiver receiver) {
            if (element.mergeDescendants && receiver instanceof ScopeNode) {
                ((ScopeNode) receiver).isMergingSemanticsOfDescendants = true;
            }
            element.properties.invoke(receiver);
        }
    }
}
