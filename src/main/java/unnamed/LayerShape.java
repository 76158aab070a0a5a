package unnamed;

/**
 * The effects of a blur layer: applied to the node's effect scope (an AnimatedShape) it sets the
 * blur radii, levels, padding and effects; blurParams is its gradient, null for a uniform blur.
 */
public interface LayerShape extends Evaluator {
    ShadowParams blurParams();
}
