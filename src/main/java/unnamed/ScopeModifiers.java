package unnamed;

/** Modifiers of row and column children: weight 1, filling its share. */
public final class ScopeModifiers {
    private ScopeModifiers() {
    }

    /** A child of scope's layout that takes an equal share of the space left. */
    public static Combinable weighted(ModifierScope scope) {
        return NoOpModifier.INSTANCE.andThen(new WeightElement(1.0F, true));
    }

    /** The element that gives a row or column child its weight as parent data. */
    public static final class WeightElement extends ModifierNodeElement {
        public final float weight;
        public final boolean fill;

        public WeightElement(float weight, boolean fill) {
            this.weight = weight;
            this.fill = fill;
        }

        @Override
        public final Frame createNode() {
            WeightNode node = new WeightNode();
            updateNode(node);
            return node;
        }

        @Override
        public final void updateNode(Frame node) {
            ((WeightNode) node).weight = weight;
            ((WeightNode) node).fill = fill;
        }

        @Override
        public final boolean equals(Object other) {
            return other instanceof WeightElement && ((WeightElement) other).weight == weight && ((WeightElement) other).fill == fill;
        }

        @Override
        public final int hashCode() {
            return Float.hashCode(weight) * 31 + Boolean.hashCode(fill);
        }
    }

    public static final class WeightNode extends Frame implements ParentDataNode {
        public float weight;
        public boolean fill;

        @Override
        public final Object modifyParentData(Object parentData) {
            WeightData data = parentData instanceof WeightData ? (WeightData) parentData : new WeightData();
            data.weight = weight;
            data.fill = fill;
            return data;
        }
    }
}
