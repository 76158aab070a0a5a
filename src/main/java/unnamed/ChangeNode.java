package unnamed;

/**
 * The layout modifier of an enter/exit child. Its node measures the content and reports an
 * animated size (the enter size change before entering, the exit one after exiting, the full size
 * when visible), places the content aligned inside it and shifted by the animated slide, and draws
 * it through the layer block.
 */
public final class ChangeNode extends ModifierNodeElement {
    public TransitionState transition;
    public AnimatedValue shrinkAnimation;
    public AnimatedValue offsetAnimation;
    public AnimatedValue slideAnimation;
    public EnterTransition enter;
    public ExitTransition exit;
    public StateGroup group;
    public NodeFactory provider;
    public GraphicsLayerBlock layerBlock;

    /** The node: measures through the element it was last updated with. */
    public static final class Node extends MeasureNode {
        public ChangeNode element;
        public long lookaheadSize = Long.MIN_VALUE;

        @Override
        public final LayoutResult measure(MeasureContext scope, MeasurableChild measurable, long constraints) {
            final Placeable placeable = measurable.measure(constraints);
            final long measured = PlacementScope.pack(placeable.width, placeable.height);
            if (scope.isLookingAhead()) {
                this.lookaheadSize = measured;
                return scope.layout(placeable.width, placeable.height, null, new PlacementBlockAt(placeable, 0L, null));
            }
            ChangeNode e = this.element;
            final long full = this.lookaheadSize != Long.MIN_VALUE ? this.lookaheadSize : measured;
            final EnterExitData in = e.enter.data;
            final EnterExitData out = e.exit.data;
            long size = full;
            if (e.shrinkAnimation != null) {
                size = ((PackedSize) e.shrinkAnimation.animate(new ActionFunction() {
                    @Override
                    public Object apply(Object segment) {
                        return GraphicsLayerBlock.specFor(segment, in.shrink != null ? in.shrink.spec : null, out.shrink != null ? out.shrink.spec : null,
                                Transitions.defaults.pixelSpec);
                    }
                }, null, null, new ActionFunction() {
                    @Override
                    public Object apply(Object state) {
                        ShrinkData change = state == EnterExitState.PreEnter ? in.shrink : state == EnterExitState.PostExit ? out.shrink : null;
                        return change != null ? change.size.invoke(PackedSize.box(full)) : PackedSize.box(full);
                    }
                }).getValue()).packed;
            }
            long slide = 0L;
            if (e.slideAnimation != null) {
                slide = ((PackedSize) e.slideAnimation.animate(new ActionFunction() {
                    @Override
                    public Object apply(Object segment) {
                        return GraphicsLayerBlock.specFor(segment, in.slide != null ? in.slide.spec : null, out.slide != null ? out.slide.spec : null,
                                Transitions.defaults.pixelSpec);
                    }
                }, null, null, new ActionFunction() {
                    @Override
                    public Object apply(Object state) {
                        SlideData move = state == EnterExitState.PreEnter ? in.slide : state == EnterExitState.PostExit ? out.slide : null;
                        return move != null ? move.slideOffset.invoke(PackedSize.box(full)) : PackedSize.box(0L);
                    }
                }).getValue()).packed;
            }
            ShrinkData alignSource = in.shrink != null ? in.shrink : out.shrink;
            long aligned = alignSource != null ? alignSource.alignment.place(full, size, scope.getLayoutDirection()) : 0L;
            long position = PlacementScope.pack((int) (aligned >> 32) + (int) (slide >> 32), (int) aligned + (int) slide);
            return scope.layout((int) (size >> 32), (int) size, null, new PlacementBlockAt(placeable, position, e.layerBlock));
        }
    }

    /** Places one placeable at a position, through a layer block if one is given. */
    public static final class PlacementBlockAt implements ActionFunction {
        public final Placeable placeable;
        public final long position;
        public final ActionFunction layerBlock;

        public PlacementBlockAt(Placeable placeable, long position, ActionFunction layerBlock) {
            this.placeable = placeable;
            this.position = position;
            this.layerBlock = layerBlock;
        }

        @Override
        public final Object apply(Object placementScope) {
            this.placeable.placeAt(this.position, 0.0F, this.layerBlock);
            return Unit.INSTANCE;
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
