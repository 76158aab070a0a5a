package unnamed;

/** The scope of a box's content: align places one child by its own alignment. */
public final class BoxScopes {
    public static final BoxScopes INSTANCE = new BoxScopes();

    private BoxScopes() {
    }

    public Combinable align(Combinable modifier, Alignment alignment) {
        return modifier.andThen(new AlignElement(alignment));
    }

    /** The element that gives a box child its alignment as parent data. */
    public static final class AlignElement extends ModifierNodeElement {
        public final Alignment alignment;

        public AlignElement(Alignment alignment) {
            this.alignment = alignment;
        }

        @Override
        public final Frame createNode() {
            AlignNode node = new AlignNode();
            node.alignment = alignment;
            return node;
        }

        @Override
        public final void updateNode(Frame node) {
            ((AlignNode) node).alignment = alignment;
        }

        @Override
        public final boolean equals(Object other) {
            return other instanceof AlignElement && ((AlignElement) other).alignment.equals(alignment);
        }

        @Override
        public final int hashCode() {
            return alignment.hashCode();
        }
    }

    public static final class AlignNode extends Frame implements ParentDataNode {
        public Alignment alignment;

        @Override
        public final Object modifyParentData(Object parentData) {
            BoxChildData data = parentData instanceof BoxChildData ? (BoxChildData) parentData : new BoxChildData();
            data.lookup = alignment;
            return data;
        }
    }
}
