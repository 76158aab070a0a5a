package unnamed;

/**
 * The veil of an enter/exit child: its node draws the content, then a rectangle of the animated
 * veil colour over it, opaque where the enter or exit veil applies and clear when visible.
 */
public final class VeilModifier extends ModifierNodeElement {
    public TransitionState transition;
    public AnimatedValue animation;
    public EnterTransition enter;
    public ExitTransition exit;
    public StateGroup group;

    /** The node: draws through the element it was last updated with. */
    public static final class Node extends Frame implements EffectNode {
        public VeilModifier element;

        @Override
        public final void draw(DrawScope scope) {
            scope.drawContent();
            final VeilData in = this.element.enter.data.veil;
            final VeilData out = this.element.exit.data.veil;
            final VeilColorLambda toColor = (VeilColorLambda) this.element.animation.converter.fromVector;
            Object color = this.element.animation.animate(new ActionFunction() {
                @Override
                public Object apply(Object segment) {
                    return GraphicsLayerBlock.specFor(segment, in != null ? in.spec : null, out != null ? out.spec : null, Transitions.DEFAULT_SPEC);
                }
            }, null, null, new ActionFunction() {
                @Override
                public Object apply(Object state) {
                    boolean veiled = state == EnterExitState.PreEnter ? in != null : state == EnterExitState.PostExit && out != null;
                    return toColor.apply(new float[]{veiled ? PackedColor.alpha(toColor.color.value) : 0.0F});
                }
            }).getValue();
            DrawScope.drawRect(scope, ((ColorValue) color).value, 0L, 0L, 1.0F, 126);
        }
    }

    @Override
    public final Frame create() {
        Node node = new Node();
        node.element = this;
        return node;
    }

    @Override
    public final void update(Frame node) {
        ((Node) node).element = this;
    }
}
