package unnamed;

/** Merger of the first baseline: of two positions the smaller wins. */
public final class LeftTintSource {
    public static final TwoArgLambda factory = new TwoArgLambda() {
        @Override
        public Object invoke(Object a, Object b) {
            return Math.min(((Number) a).intValue(), ((Number) b).intValue());
        }
    };
}
