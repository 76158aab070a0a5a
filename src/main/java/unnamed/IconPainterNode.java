/*
 * A concrete PainterNodeBase whose constructor forwards all four arguments and whose getPainter
 * returns the inherited painter field.
 */
package unnamed;

public final class IconPainterNode extends PainterNodeBase {
    @Override
    public final PainterSource getPainter() {
        return this.painter;
    }

    public IconPainterNode(PainterSource painter, ExecutionContext context, int flags, NodeScope nodeScope) {
        super(painter, context, flags, nodeScope);
    }
}
