package unnamed;

/**
 * The scope of a cached draw: built again only when the size or what it read changes, it hands
 * back the block that draws each frame. It provides the draw parameters, graphics layers and a
 * recorder into them.
 */
public final class DrawCacheScope {
    public DrawParams params;
    public LayerProvider layerProvider;
    public LayerRecorder recorder;
    public EffectNode drawBlock;

    public final EffectNode drawWith(EffectNode block) {
        drawBlock = block;
        return block;
    }
}
