package unnamed;

public final class PairLayout extends BaseOperation {
    /**
     * Shared instance with operation code 2, no required stack and a stack delta of 2.
     */
    public static final PairLayout DEFAULT = new PairLayout(2, 0, 2);

    public PairLayout(final int operationCode, final int stackRequired, final int stackDelta) {
        super(operationCode, stackRequired, stackDelta);
    }

    @Override
    public final void execute(final OpContext context,
                        final OpCanvas canvas,
                        final OpLayout parent,
                        final OpRect bounds,
                        final OpState state) {
        // Hands the first two operation arguments to the canvas in their original order.
        canvas.applyPair(context.argument(0), context.argument(1));
    }
}
