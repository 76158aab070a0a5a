package unnamed;

/**
 * How the two edge lights of a glass rim are gated: by the side of the rim (top lights the first,
 * bottom the second), by the rim's axes, or symmetrically by the squared alignment.
 */
public enum EdgeLightMode {
    Vertical,
    Axial,
    Symmetric;

    public static final Registry entries = LayoutUtilsKt.createEnumArrayHolder(values());
}
