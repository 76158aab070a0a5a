package unnamed;

/** A node that paints from a source, in a context and scope, with flags. */
public abstract class PainterNodeBase {
    public final PainterSource painter;
    public final ExecutionContext context;
    public final int flags;
    public final NodeScope nodeScope;

    public PainterNodeBase(PainterSource painter, ExecutionContext context, int flags, NodeScope nodeScope) {
        this.painter = painter;
        this.context = context;
        this.flags = flags;
        this.nodeScope = nodeScope;
    }

    public abstract PainterSource getPainter();
}
