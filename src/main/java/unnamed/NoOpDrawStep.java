/*
 * Draw step whose execute only calls layout.finish(); DEFAULT is one shared instance built with 0,
 * 0 and 3.
 */
package unnamed;

public final class NoOpDrawStep extends BaseOperation {
    public static final NoOpDrawStep DEFAULT = new NoOpDrawStep(0, 0, 3);

    @Override
    public final void execute(OpContext context, OpCanvas canvas, OpLayout layout, OpRect rect, OpState state) {
        layout.finish();
    }

    public NoOpDrawStep(int first, int second, int third) {
        super(first, second, third);
    }

}
