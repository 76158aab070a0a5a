/*
 * Placement callback that positions up to seven placeables inside a box of width by height, the
 * overlay and extra ones only when their optional inputs are set. All fields must be filled before
 * invoke runs.
 */
package unnamed;

public final class HeaderLayoutPlacer implements Evaluator {
    public Placeable firstPlaceable;
    public Placeable secondPlaceable;
    public Placeable endPlaceable;
    public int width;
    public HorizontalAlignment density;
    public Density scope;
    public int height;
    public int offset;
    public Placeable bottomPlaceable;
    public PackedOffset positionOffset;
    public RadioTypeState indicator;
    public Placeable backgroundPlaceable;
    public Placeable overlayPlaceable;
    public Placeable extraPlaceable;
    public Integer index;

    @Override
    public final Object invoke(Object obj) {
        PlacementScope placementScope = (PlacementScope) obj;
        placementScope.place(this.firstPlaceable, 0, 0, 0.0f);
        placementScope.place(
                this.secondPlaceable,
                0,
                0,
                0.0f
        );
        // endPlaceable is centred in the leftover width, shifted by half the start offset minus
        // the end offset: width 400, child 100, start 16 and end 8 give x = (300 + 16 - 8) / 2 =
        // 154, with y = height - offset.
        int i = (this.width - this.endPlaceable.width);
        placementScope.place(
                this.endPlaceable,
                (int) ((i + this.density.startOffset(this.scope, this.scope.getLayoutDirection())
                        - this.density.endOffset(this.scope, this.scope.getLayoutDirection()))
                        / 2),
                (int) (this.height - this.offset),
                0.0f
        );
        placementScope.place(
                this.bottomPlaceable,
                0,
                this.height - this.bottomPlaceable.height,
                0.0f
        );

        // positionOffset packs x in the high 32 bits and y in the low 32, so a packed value of (10
        // << 32) | 20 places the overlay at 10, 20.
        if (this.positionOffset != null) {
            long j = this.positionOffset.packed;
            placementScope.place(
                    this.overlayPlaceable,
                    (int) ((j >> 32)),
                    (int) ((j & 4294967295L)),
                    0.0f
            );
        }

        if (this.indicator != null) {
            int i2 = this.indicator.x;
            // index is unboxed only when indicator is set, so it must be non-null then; the extra
            // child's top lands index above the bottom edge.
            Integer num = this.index;
            placementScope.place(
                    this.extraPlaceable,
                    i2,
                    this.height - num.intValue(),
                    0.0f
            );
        }

        placementScope.place(
                this.backgroundPlaceable,
                0,
                0,
                0.0f
        );

        return Unit.INSTANCE;
    }
}
