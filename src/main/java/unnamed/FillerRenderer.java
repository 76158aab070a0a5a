/*
 * Operation whose render step applies RenderOps to the layout with argument 0 and then commits the
 * layout; the other render arguments are not read.
 */
package unnamed;

public final class FillerRenderer extends BaseOperation {
    /**
     * Shared instance built with 0, 0 and flags 3, which are passed unchanged to BaseOperation.
     */
    public static final FillerRenderer DEFAULT = new FillerRenderer(0, 0, 3);

    @Override
    public final void render(OpContext context, OpCanvas canvas, OpLayout layout, OpRect rect, OpState state) {
        RenderOps.apply(layout, canvas, 0);
        layout.commit();
    }

    public FillerRenderer(int first, int second, int flags) {
        super(first, second, flags);
    }
}
