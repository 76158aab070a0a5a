package unnamed;

public final class DrawOperation implements ActionFunction {
    public MeasuredItem layoutNode;
    public ChildMeasurable density;
    public MeasureContext layoutDirectionSource;
    public int width;
    public int height;
    public BoxMeasurePolicy placementParams;

    @Override
    public final Object invoke(Object placementScope) {
        int width = this.width;
        int height = this.height;
        // The layout direction is read each time the block runs. Width and height are the values
        // stored on this instance.
        ComposeDefaults.placeWithLookup((PlaceContext) placementScope, this.layoutNode, this.density, this.layoutDirectionSource.getLayoutDirection(), width, height, this.placementParams.alignment);
        return Unit.INSTANCE;
    }
}
