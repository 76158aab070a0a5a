package unnamed;

/**
 * A modifier node that draws; EffectNode.draw is its draw call.
 */
public interface NodeLifecycle extends EffectNode {
}
