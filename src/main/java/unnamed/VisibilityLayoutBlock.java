package unnamed;

/**
 * The layout block of animated visibility (kind 3): measures the content and reports its size,
 * except that a lookahead pass toward a hidden target reports no size, so the layout around settles
 * as if the content were gone. Kind 4 is its placement block: the content at the origin.
 */
public final class VisibilityLayoutBlock implements BiLambda, ActionFunction {
    public final byte kind;
    public ActionFunction visible;
    public TransitionState transition;
    public Placeable placeable;

    public VisibilityLayoutBlock(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeArg, Object measurable, Object constraints) {
        MeasureScope scope = (MeasureScope) scopeArg;
        Placeable placeable = ((Measurable) measurable).measure(((Number) constraints).longValue());
        boolean hidden = scope.isLookingAhead() && !(Boolean) this.visible.invoke(this.transition.targetStateValue.getValue());
        VisibilityLayoutBlock place = new VisibilityLayoutBlock((byte) 4);
        place.placeable = placeable;
        return scope.layout(hidden ? 0 : placeable.width, hidden ? 0 : placeable.height, null, place);
    }

    @Override
    public final Object apply(Object placementScope) {
        this.placeable.placeAt(0L, 0.0F, null);
        return Unit.INSTANCE;
    }
}
