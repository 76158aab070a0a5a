package unnamed;

/**
 * The layer block of an enter/exit child: sets the layer's alpha and scale from their animations,
 * each heading for its value in the transition's target state (the enter value before entering,
 * the exit value after exiting, 1 when visible).
 */
public final class GraphicsLayerBlock implements ActionFunction {
    public AnimatedValue alphaAnimation;
    public AnimatedValue scaleAnimation;
    public AnimatedValue originAnimation;
    public StateGroup group;
    public TransitionState transition;
    public EnterTransition enter;
    public ExitTransition exit;

    /** The spec of a segment: the enter spec for entering, the exit spec for exiting, else fallback. */
    static AnimSpec specFor(Object segment, AnimSpec enterSpec, AnimSpec exitSpec, AnimSpec fallback) {
        ChangeRecord change = (ChangeRecord) segment;
        AnimSpec spec = null;
        if (change.initialState == EnterExitState.PreEnter && change.targetState == EnterExitState.Visible) {
            spec = enterSpec;
        } else if (change.initialState == EnterExitState.Visible && change.targetState == EnterExitState.PostExit) {
            spec = exitSpec;
        }
        return spec != null ? spec : fallback;
    }

    private static float animate(AnimatedValue animation, final AnimSpec enterSpec, final AnimSpec exitSpec, final float enterValue,
            final float exitValue) {
        Object value = animation.animate(new ActionFunction() {
            @Override
            public Object apply(Object segment) {
                return specFor(segment, enterSpec, exitSpec, Transitions.DEFAULT_SPEC);
            }
        }, null, null, new ActionFunction() {
            @Override
            public Object apply(Object state) {
                return state == EnterExitState.PreEnter ? enterValue : state == EnterExitState.PostExit ? exitValue : 1.0F;
            }
        }).getValue();
        return ((Number) value).floatValue();
    }

    @Override
    public final Object apply(Object scope) {
        LayerScope layer = (LayerScope) scope;
        EnterExitData in = this.enter.data;
        EnterExitData out = this.exit.data;
        if (this.alphaAnimation != null) {
            layer.setAlpha(animate(this.alphaAnimation, in.fade != null ? in.fade.spec : null, out.fade != null ? out.fade.spec : null,
                    in.fade != null ? in.fade.alpha : 1.0F, out.fade != null ? out.fade.alpha : 1.0F));
        }
        if (this.scaleAnimation != null) {
            float scale = animate(this.scaleAnimation, in.scale != null ? in.scale.spec : null, out.scale != null ? out.scale.spec : null,
                    in.scale != null ? in.scale.scale : 1.0F, out.scale != null ? out.scale.scale : 1.0F);
            layer.setScaleX(scale);
            layer.setScaleY(scale);
        }
        return Unit.INSTANCE;
    }
}
