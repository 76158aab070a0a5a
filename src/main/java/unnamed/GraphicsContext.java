package unnamed;

/** Creates graphics layers and releases the recordings of those no longer used. */
public final class GraphicsContext implements ValueHolder {
    public final ShadowCache createLayer() {
        return new ShadowCache();
    }

    public final void releaseLayer(ShadowCache layer) {
        layer.release();
    }

    @Override
    public final ShadowCache getValue() {
        return createLayer();
    }

    @Override
    public final void setValue(ShadowCache layer) {
        releaseLayer(layer);
    }
}
