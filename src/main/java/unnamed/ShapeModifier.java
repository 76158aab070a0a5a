/*
 * A modifier element with seven immutable drawing properties. create() builds a new ShapeNode from
 * them, and update() pushes them into an existing ShapeNode through applyProperties. equals and
 * hashCode cover all seven properties, and valueProvider is compared by identity.
 */
package unnamed;

final class ShapeModifier extends ModifierNodeElement {
    public final Outline shape;
    public final Brush brush;
    public final boolean clip;
    public final boolean fillEnabled;
    public final String name;
    public final ColorMode alignment;
    public final NoArgFunction valueProvider;

    public ShapeModifier(Outline shape, Brush brush, boolean clip, boolean fillEnabled, String name, ColorMode alignment, NoArgFunction valueProvider) {
        this.shape = shape;
        this.brush = brush;
        this.clip = clip;
        this.fillEnabled = fillEnabled;
        this.name = name;
        this.alignment = alignment;
        this.valueProvider = valueProvider;
    }

    @Override
    public final Frame create() {
        ColorMode alignment = this.alignment;
        NoArgFunction valueProvider = this.valueProvider;
        Outline shape = this.shape;
        Brush brush = this.brush;
        boolean clip = this.clip;
        boolean fillEnabled = this.fillEnabled;
        String name = this.name;
        return new ShapeNode(
                shape,
                brush,
                clip,
                fillEnabled,
                name,
                alignment,
                valueProvider
        );
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Requires the exact class, so an instance of any other class is never equal.
            if (other != null && ShapeModifier.class == other.getClass()) {
                ShapeModifier that = (ShapeModifier) other;
                // valueProvider is compared with ==, so two distinct provider instances make the
                // elements unequal even if they behave the same.
                return Comparisons.equal(this.shape, that.shape) && Comparisons.equal(this.brush, that.brush) && this.clip == that.clip && this.fillEnabled == that.fillEnabled && Comparisons.equal(this.name, that.name) && Comparisons.equal(this.alignment, that.alignment) && this.valueProvider == that.valueProvider;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void update(Frame node) {
        // The node must be a ShapeNode, like the one create() returns, otherwise the cast throws.
        ShapeNode shapeNode = (ShapeNode) node;
        ColorMode alignment = this.alignment;
        NoArgFunction valueProvider = this.valueProvider;
        Outline shape = this.shape;
        Brush brush = this.brush;
        boolean clip = this.clip;
        boolean fillEnabled = this.fillEnabled;
        String name = this.name;
        shapeNode.applyProperties(shape, brush, clip, fillEnabled, name, alignment, valueProvider);
    }

    @Override
    public final int hashCode() {
        Outline shape = this.shape;
        int result = (shape != null ? shape.hashCode() : 0) * 31;
        Brush brush = this.brush;
        result = (result + (brush != null ? brush.hashCode() : 0)) * 31;
        // clip and fillEnabled are folded in through HashUtil.combine with the same multiplier of
        // 31.
        result = HashUtil.combine(this.clip, result, 31);
        result = HashUtil.combine(this.fillEnabled, result, 31);
        String name = this.name;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        ColorMode alignment = this.alignment;
        // alignment hashes by its int value, and null hashes as 0.
        result = (result + (alignment != null ? Integer.hashCode(alignment.value) : 0)) * 31;
        // valueProvider must be non-null. Its hash is added last, without a further multiply.
        return this.valueProvider.hashCode() + result;
    }
}
