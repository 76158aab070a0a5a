package unnamed;

/** Up to three color layers blended over a glass surface, the first always present. */
public final class PopupMaterial {
    public final BlendLayer firstLayer;
    public final BlendLayer secondLayer;
    public final BlendLayer thirdLayer;

    public PopupMaterial(BlendLayer firstLayer, BlendLayer secondLayer, BlendLayer thirdLayer) {
        this.firstLayer = firstLayer;
        this.secondLayer = secondLayer;
        this.thirdLayer = thirdLayer;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof PopupMaterial)) return false;
        PopupMaterial o = (PopupMaterial) other;
        return firstLayer.equals(o.firstLayer) && java.util.Objects.equals(secondLayer, o.secondLayer)
                && java.util.Objects.equals(thirdLayer, o.thirdLayer);
    }

    @Override
    public final int hashCode() {
        return java.util.Objects.hash(firstLayer, secondLayer, thirdLayer);
    }
}
