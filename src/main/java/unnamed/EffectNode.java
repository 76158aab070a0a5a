package unnamed;

/** A modifier node that draws; it calls drawContent on the scope to draw what lies beneath it. */
public interface EffectNode {
    void draw(DrawScope scope);
}
