package unnamed;

/**
 * The properties a layer block sets for one graphics layer: scale, alpha, rotation, offset, clip,
 * effect and outsets, in the density of the layout. applyTo hands them to the layer.
 */
public final class LayerScope {
    public DensityUnitConverter densityOf;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float alpha = 1.0F;
    public float rotationZ;
    public float offsetX;
    public float offsetY;
    public boolean clip;
    public ShaderHandle effect;
    public LayerOutsets outsets = LayerOutsets.ZERO;

    public final float density() {
        return densityOf != null ? densityOf.getDensity() : 1.0F;
    }

    public final void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public final void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public final void setRotationZ(float rotationZ) {
        this.rotationZ = rotationZ;
    }

    public final void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public final void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public final void setClip(boolean clip) {
        this.clip = clip;
    }

    public final void setEffect(ShaderHandle effect) {
        this.effect = effect;
    }

    public final void applyOutsets(LayerOutsets outsets) {
        this.outsets = outsets;
    }

    public final void applyTo(ShadowCache layer) {
        LayerProperties p = layer.props;
        p.scaleX = scaleX;
        p.scaleY = scaleY;
        p.alpha = alpha;
        p.rotationZ = rotationZ;
        p.translationX = offsetX;
        p.translationY = offsetY;
        layer.setRenderEffect(effect);
    }
}
