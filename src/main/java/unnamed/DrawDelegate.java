package unnamed;

/** Draws into a canvas, given the layer being recorded. */
public interface DrawDelegate {
    void draw(DrawingSurface canvas, ShadowCache layer);
}
