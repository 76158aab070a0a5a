/*
 * Places a stored placeable when invoked with a placement scope, using the stored size, the
 * scope's layout direction and the policy's alignment. Every field must be set before invoke,
 * since scope and policy are dereferenced.
 */
package unnamed;

public final class DrawOperation implements ActionFunction {
    public Placeable placeable;
    public Measurable measurable;
    public MeasureScope scope;
    public int width;
    public int height;
    public BoxMeasurePolicy policy;

    @Override
    public final Object invoke(Object placementScope) {
        int width = this.width;
        int height = this.height;
        ComposeDefaults.placeWithLookup((PlacementScope) placementScope, this.placeable, this.measurable, this.scope.getLayoutDirection(), width, height, this.policy.alignment);
        return Unit.INSTANCE;
    }
}
