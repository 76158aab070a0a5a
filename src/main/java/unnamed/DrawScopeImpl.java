package unnamed;

/** The draw parameters a holder hands its draw scope: canvas, density, layout direction and packed size. */
public final class DrawScopeImpl {
    public final Values params = new Values();

    public static final class Values implements DrawParams {
        public DrawCanvas canvas;
        public DensityUnitConverter density = UnitDensity.unitSize;
        public LayoutDirection layoutDirection = LayoutDirection.Ltr;
        public long size;

        @Override
        public final DensityUnitConverter getDensity() {
            return density;
        }

        @Override
        public final long getSize() {
            return size;
        }

        @Override
        public final LayoutDirection getLayoutDirection() {
            return layoutDirection;
        }
    }
}
