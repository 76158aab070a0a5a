package unnamed;

/**
 * Placement block of a padding layout (kind 29): places subject at the start and top padding,
 * mirrored in a right-to-left layout when the padding is relative (owner.flag).
 */
public final class PlaceAction implements ActionFunction {
    public final byte kind;
    public PaddingFrame owner;
    public Placeable subject;

    public PlaceAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        PlacementScope scope = (PlacementScope) scopeArg;
        PaddingFrame padding = this.owner;
        int x = scope.toPx(padding.left);
        int y = scope.toPx(padding.top);
        if (padding.flag) {
            scope.placeRelative(this.subject, x, y);
        } else {
            PlacementScope.place(scope, this.subject, x, y);
        }
        return Unit.INSTANCE;
    }
}
